/*
 * Runs one of four background jobs, chosen by the constructor used: transliterating editor text,
 * querying keyboard word suggestions, or loading saved texts for either a SavedText screen or a
 * SavedTextFragment. The private constructor stores a mode number and the owner object. The modes
 * are 0 for the editor, 1 for the keyboard, 2 for SavedText and 3 for the fragment. Every callback
 * switches on that mode and casts the owner back to its type. doInBackground produces the data,
 * and fetchSavedTexts writes saved texts straight into the owner. onPostExecute or showResult then
 * fills the owner's views on the main thread.
 */
package app.editor

import adapters.Adapter
import adapters.SavedTextAdapter
import android.database.Cursor
import android.os.AsyncTask
import android.text.Selection
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.Toast
import com.zalrefen.banglatypingpro.MainActivity
import com.zalrefen.banglatypingpro.R
import com.zalrefen.banglatypingpro.SavedText
import com.zalrefen.banglatypingpro.TwoWayGridView.TwoWayGridView
import listeners.SuggestionClickListener
import text.watch.ItemClickHandler
import java.util.regex.Pattern

/**
 * Mode 3 has no branch of its own and is handled by every else branch, so any other mode number
 * would also take the fragment path.
 */
class LookupTask private constructor(val mode: Int, val `object`: Any) :
    AsyncTask<String, Any, Any>() {

    constructor(fragment: EditorFragment) : this(0, fragment) {}

    constructor(fragment: KeyboardFragment) : this(1, fragment) {}

    constructor(fragment: SavedTextFragment) : this(3, fragment) {}

    constructor(text: SavedText) : this(2, text) {}

    /**
     * Modes 0 and 1 return their result for onPostExecute, while modes 2 and 3 store their result
     * on the owner and return null.
     */
    override fun doInBackground(vararg params: String): Any? {
        when (mode) {
            0 -> return params[0].let { (`object` as EditorFragment).keyboardState!!.transliterate(it)!! }
            1 -> return (`object` as KeyboardFragment).queryWords(params[0], true)
            2 -> {
                this.fetchSavedTexts(*params)
                return null
            }

            else -> this.fetchSavedTexts(*params)
        }
        return null
    }

    /**
     * Creates and opens a TypingDatabaseHelper only when the owner has none yet, and keeps it on
     * the owner for reuse. It then replaces the owner's savedTexts with the result of
     * getSavedTexts(). Its only caller here is doInBackground, so this runs off the main thread.
     */
    fun fetchSavedTexts(vararg params: String) {
        when (mode) {
            2 -> {
                val savedTextInstance = `object` as SavedText?
                var savedTexts_L = savedTextInstance!!.themeHelper
                if (savedTexts_L == null) {
                    val stateInt = MainActivity.connectionState
                    savedTextInstance.themeHelper = TypingDatabaseHelper(savedTextInstance)
                    savedTextInstance.themeHelper!!.openDatabase()
                    savedTexts_L = savedTextInstance.themeHelper
                }
                savedTextInstance.savedTexts = savedTexts_L!!.getSavedTexts()
            }

            else -> {
                val paramFragment = `object` as SavedTextFragment?
                if (paramFragment!!.loader == null) {
                    val paramContext = paramFragment.activity
                    val paramInt = MainActivity.connectionState
                    paramFragment.loader = TypingDatabaseHelper(paramContext)
                    paramFragment.loader!!.openDatabase()
                }
                paramFragment.savedTexts = paramFragment.loader!!.getSavedTexts()
            }
        }
    }

    /**
     * Runs on the main thread. Mode 0 sets the output from a fresh transliteration of the primary
     * input, mode 1 rebuilds the suggestion grid, and other modes hand off to showResult.
     */
    override fun onPostExecute(obj: Any?) {
        when (mode) {
            0 -> {
                val word = obj as String
                super.onPostExecute(word)
                // Cursor example: with selectionStart 5 in a 10-character input and an 8-character
                // output, the cursor goes to 5/10*8 = 4. An empty input gives 0/0 = NaN, which
                // toInt() turns into 0.
                EditorFragment.secondaryInput!!.setText(
                    (`object` as EditorFragment).keyboardState!!.transliterate(
                        EditorFragment.primaryInput!!.text.toString()
                    )
                )
                // Place the cursor at the same relative position in the output
                Selection.setSelection(
                    EditorFragment.secondaryInput!!.text,
                    ((EditorFragment.primaryInput!!.selectionStart * 1.0
                            / EditorFragment.primaryInput!!.length()).toFloat()
                            * 100f / 100f
                            * EditorFragment.secondaryInput!!.length()
                            ).toInt()
                )

            }

            1 -> {

                // The cursor from queryWords is read and closed here, and suggestions is cleared
                // first so entries for the previous word never remain.
                val cursor = obj as Cursor?
                super.onPostExecute(cursor)
                (`object` as KeyboardFragment).let {
                    it.suggestions!!.clear()
                    cursor!!.moveToFirst()
                    // On an empty cursor, moveToFirst leaves it after the last row, so the loop is
                    // skipped and the grid shows no items.
                    val isNotEmpty = !cursor.isAfterLast
                    val suggestions = it.suggestions
                    if (isNotEmpty) {
                        do {
                            val match = cursor.getString(1)
                            // Only rows whose column 1 starts with the typed text become
                            // suggestions.
                            if (match.startsWith(it.currentText!!)) {
                                val map = HashMap<String, String>()

                                // Takes the first run of non-whitespace plus any whitespace after
                                // it, so "amar bari" gives "amar ".
                                val pattern = Pattern.compile("([\\S]+\\s*){1,1}")
                                val matcher = pattern.matcher(match)
                                matcher.find()
                                val subMatch = matcher.group()
                                // Trim leading and trailing whitespace
                                var start = 0
                                // startFound switches the scan from moving start forward to moving
                                // end backward, and every char with code 32 or lower counts as
                                // blank.
                                var startFound = 0
                                var end = subMatch.length - 1
                                while (start <= end) {
                                    val ch = subMatch[if (startFound == 0) start else end]
                                    val isBlank = ch.code <= 32 // space or control character
                                    if (startFound == 0) {
                                        if (!isBlank) {
                                            startFound = 1
                                        } else {
                                            start++
                                        }
                                    } else if (!isBlank) {
                                        break
                                    } else {
                                        end--
                                    }
                                }

                                // With typed text "am" and subMatch "amar ", text is "amar" and
                                // toadd is "ar ", the part still to insert, with the trailing
                                // space kept.
                                map["text"] = subMatch.subSequence(start, end + 1).toString()
                                map["toadd"] = subMatch.replaceFirst(it.currentText!!, "")
                                suggestions.add(map)
                            }
                        } while (cursor.moveToNext())
                    }
                    // The grid gets a fresh TextListAdapter on each result, and its click listener
                    // receives the fragment.
                    cursor.close()
                    (it.requireView().findViewById<View>(R.id.suggestions) as TwoWayGridView).let { twoWayGridView ->
                        twoWayGridView.setAdapter(
                            TextListAdapter(
                                it.activity,
                                suggestions
                            )
                        )
                        twoWayGridView.setOnItemClickListener(SuggestionClickListener(it))
                    }
                }


            }

            else -> {
                val any = obj as Void?
                this.showResult()
            }
        }
    }

    /**
     * Main-thread half of the saved-text modes. Mode 2 fills the SavedText list view, and any
     * other mode gives the fragment a new SavedTextAdapter.
     */
    fun showResult() {
        when (mode) {
            2 -> {
                super.onPostExecute(null)
                val text = `object` as SavedText
                // A null list shows nothing, and an empty one only shows a toast.
                text.savedTexts?.let {
                    val toastOutput: String
                    if (it.count() < 1) {
                        toastOutput = "No text added !"
                    } else {
                        val listAdapter = Adapter(
                            text,
                            R.layout.list_details,
                            it
                        )
                        // The adapter gets a fresh selection map and the item list. Multi-choice
                        // modal mode lets a long-press start SavedTextActionModeCallback for the
                        // selected rows.
                        listAdapter.checkedItems = SparseBooleanArray()
                        listAdapter.items = it
                        listAdapter.inflater = LayoutInflater.from(text)
                        text.adapter = listAdapter
                        text.listView!!.adapter = listAdapter
                        text.listView!!.onItemClickListener = ItemClickHandler(
                            text,
                            1
                        )
                        text.listView!!.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE_MODAL
                        text.listView!!.setMultiChoiceModeListener(
                            SavedTextActionModeCallback(text)
                        )

                        toastOutput = "Long-press on any item to get DELETE option"
                    }

                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(text, toastOutput, 1).show()
                }
            }

            else -> {
                super.onPostExecute(null)
                try {
                    val fragment = `object` as SavedTextFragment
                    // The adapter built in onCreateView is replaced rather than updated, and any
                    // exception here is caught and dropped.
                    if (fragment.savedTexts != null) {
                        fragment.savedTexts!!.size
                        fragment.adapter =
                            SavedTextAdapter(fragment.savedTexts)
                        fragment.recyclerView.setAdapter(fragment.adapter)
                        fragment.adapter.notifyDataSetChanged()
                    }
                } catch (th: Exception) {
                    (`object` as SavedTextFragment).TAG
                    th.toString()
                }

            }
        }
    }

    override fun onPreExecute() {
        when (mode) {
            2, 3 -> return
            else -> super.onPreExecute()
        }
    }

    /**
     * MODE_INIT equals the editor mode number 0.
     */
    companion object {
        const val MODE_INIT = 0
    }
}
