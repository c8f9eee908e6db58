/*
 * Builds an editing screen around one EditText with its own on-screen keys, and fills a suggestion
 * grid from a SQLite dictionary. onCreateView attaches one shared click listener to every key and
 * gives backspace extra touch and long-click handling. Each edit in the field goes to
 * MultiTextWatcher, which calls updateSuggestions; that sends non-blank text shorter than 15
 * trimmed characters to LookupTask, and on blank text clears the grid and may refill it from an
 * exact-match query. queryWords picks a table from the word's first character, then runs either a
 * prefix query capped at 20 rows or an exact query capped at 1 row. onCreateView must run before
 * backspace or updateSuggestions, since both read rootView.
 */
package app.editor

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.zalrefen.banglatypingpro.R
import com.zalrefen.banglatypingpro.TwoWayGridView.TwoWayGridView
import java.util.Locale
import listeners.SuggestionClickListener

/**
 * The dictionary connection, the last text seen and the suggestion list live on the instance and
 * survive view re-creation, while rootView and the companion inputField are reassigned on each
 * onCreateView.
 */
class KeyboardFragment : Fragment() {
    @JvmField
    val TAG = "TAG_Keyboard"
    /**
     * Set by updateSuggestions to the full field text on every change, before any lookup starts.
     */
    var currentText: String? = null
    /**
     * Written in beforeTextChanged, so after an edit it holds the text as it was just before that
     * edit.
     */
    var lastText: String? = null
    /**
     * backspace and the blank-text path of updateSuggestions read this, so calling either before
     * onCreateView throws because it is not yet initialized.
     */
    lateinit var rootView: View
    /**
     * Assigned in onCreateView to an AutoClickRunnable bound to the first backspace button and
     * this fragment.
     */
    var repeatTask: Runnable? = null
    /**
     * Null until the first onCreateView opens it; while null, queryWords returns null.
     */
    var database: SQLiteDatabase? = null
    /**
     * One instance serves the clicks of every key, both backspace buttons included; it is built
     * with the field initializers, before any view exists.
     */
    val clickListener = KeyClickListener(0, this)

    /**
     * Word for the exact lookup on the blank-text path of updateSuggestions; that path resets it
     * to empty after the query.
     */
    var pendingWord = ""
    /**
     * Rows for the suggestion grid, each a map with the single key "text"; it is cleared and
     * refilled in place, so every adapter is built over this same list object.
     */
    val suggestions = ArrayList<HashMap<String, String>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_keyboard, container, false)

        // Keeps the system soft keyboard hidden when the window takes focus, so input comes from
        // the keys in this layout.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Stored in the companion field, so each new view replaces the field that all callers of
        // inputField see.
        inputField = rootView.findViewById<View>(R.id.inputField) as EditText

        // The database is opened once per fragment and kept when the view is created again. If
        // it is null, queryWords returns null through the safe call.
        if (database == null) {
            val databaseHelper = TypingDatabaseHelper(activity)
            database = databaseHelper.openDatabase()
        }

        // The watcher is attached before setText, so restoring the draft already runs
        // updateSuggestions once on that text.
        inputField!!.addTextChangedListener(MultiTextWatcher(this))
        // The draft that MainActivity restored goes back into the field.
        inputField!!.setText((requireActivity() as com.zalrefen.banglatypingpro.MainActivity).keyboardSavedText)

        inputField!!.setOnTouchListener(KeyTouchListener())

        val clickListener = clickListener
        // These keys are found by literal id values instead of R.id names; each cast throws if the
        // layout lacks a view with that id or holds another type there.
        val mainKeys: List<View> = listOf(
            rootView.findViewById<View>(2131362179) as Button,
            rootView.findViewById<View>(2131362121) as Button,
            rootView.findViewById<View>(2131362178) as Button,
            rootView.findViewById<View>(2131362177) as Button,
            rootView.findViewById<View>(2131362118) as Button,
            rootView.findViewById<View>(2131362117) as Button,
            rootView.findViewById<View>(2131362123) as Button,
            rootView.findViewById<View>(2131362122) as Button,
            rootView.findViewById<View>(2131362116) as Button,
            rootView.findViewById<View>(2131362120) as Button,
            rootView.findViewById<View>(2131362329) as Button,
            rootView.findViewById<View>(2131362171) as Button,
            rootView.findViewById<View>(2131362176) as Button,
            rootView.findViewById<View>(2131362175) as Button,
            rootView.findViewById<View>(2131362169) as Button,
            rootView.findViewById<View>(2131362168) as Button,
            rootView.findViewById<View>(2131362173) as Button,
            rootView.findViewById<View>(2131362172) as Button,
            rootView.findViewById<View>(2131362167) as Button,
            rootView.findViewById<View>(2131362170) as Button,
            rootView.findViewById<View>(2131362174) as Button,
            rootView.findViewById<View>(2131362124) as Button,
            rootView.findViewById<View>(2131362125) as Button,
            rootView.findViewById<View>(2131362126) as Button,
            rootView.findViewById<View>(2131362127) as Button,
            rootView.findViewById<View>(2131362128) as Button,
            rootView.findViewById<View>(2131362129) as Button,
            rootView.findViewById<View>(2131362130) as Button,
            rootView.findViewById<View>(2131362131) as Button,
            rootView.findViewById<View>(2131362132) as Button,
            rootView.findViewById<View>(2131362133) as Button,
            rootView.findViewById<View>(2131362134) as Button,
            rootView.findViewById<View>(2131362135) as Button,
            rootView.findViewById<View>(2131362136) as Button,
            rootView.findViewById<View>(2131362137) as Button,
            rootView.findViewById<View>(2131362138) as Button,
            rootView.findViewById<View>(2131362139) as Button,
            rootView.findViewById<View>(2131362140) as Button,
            rootView.findViewById<View>(2131362141) as Button,
            rootView.findViewById<View>(2131362142) as Button,
            rootView.findViewById<View>(2131362143) as Button,
            rootView.findViewById<View>(2131362144) as Button,
            rootView.findViewById<View>(2131362145) as Button,
            rootView.findViewById<View>(2131362146) as Button,
            rootView.findViewById<View>(2131362147) as Button,
            rootView.findViewById<View>(2131362148) as Button,
            rootView.findViewById<View>(2131362149) as Button,
            rootView.findViewById<View>(2131362150) as Button,
            rootView.findViewById<View>(2131362151) as Button,
            rootView.findViewById<View>(2131362152) as Button,
            rootView.findViewById<View>(2131362153) as Button,
            rootView.findViewById<View>(2131362154) as Button,
            rootView.findViewById<View>(2131362155) as Button,
            rootView.findViewById<View>(2131362156) as Button,
            rootView.findViewById<View>(2131362157) as Button,
            rootView.findViewById<View>(2131362158) as Button,
            rootView.findViewById<View>(2131362159) as Button,
            rootView.findViewById<View>(2131362160) as Button,
            rootView.findViewById<View>(2131362161) as Button,
            rootView.findViewById<View>(2131362162) as Button,
            rootView.findViewById<View>(2131362163) as Button,
            rootView.findViewById<View>(2131362164) as Button,
            rootView.findViewById<View>(2131362165) as Button,
            rootView.findViewById<View>(2131362166) as Button
        )
        // Every key in this list goes to the same listener, which must tell keys apart from the
        // View it receives.
        for (key in mainKeys) {
            key.setOnClickListener(clickListener)
        }

        // Buttons and ImageButtons are mixed, so the list is typed as View; setOnClickListener is
        // all the loop below needs from them.
        val otherKeys: List<View> = listOf(
            rootView.findViewById<View>(2131362182) as Button,
            rootView.findViewById<View>(2131362181) as Button,
            rootView.findViewById<View>(2131362074) as Button,
            rootView.findViewById<View>(2131362071) as Button,
            rootView.findViewById<View>(2131362318) as Button,
            rootView.findViewById<View>(2131361967) as Button,
            rootView.findViewById<View>(2131361959) as Button,
            rootView.findViewById<View>(2131362110) as Button,
            rootView.findViewById<View>(2131362109) as Button,
            rootView.findViewById<View>(2131362319) as Button,
            rootView.findViewById<View>(2131361836) as Button,
            rootView.findViewById<View>(2131361835) as Button,
            rootView.findViewById<View>(2131361797) as Button,
            rootView.findViewById<View>(2131361796) as Button,
            rootView.findViewById<View>(2131361817) as Button,
            rootView.findViewById<View>(2131362509) as Button,
            rootView.findViewById<View>(2131362503) as Button,
            rootView.findViewById<View>(2131362021) as Button,
            rootView.findViewById<View>(2131362010) as Button,
            rootView.findViewById<View>(2131362320) as Button,
            rootView.findViewById<View>(2131362366) as Button,
            rootView.findViewById<View>(2131362364) as Button,
            rootView.findViewById<View>(2131361928) as Button,
            rootView.findViewById<View>(2131361925) as Button,
            rootView.findViewById<View>(2131362254) as Button,
            rootView.findViewById<View>(2131361911) as Button,
            rootView.findViewById<View>(2131361839) as Button,
            rootView.findViewById<View>(2131362097) as Button,
            rootView.findViewById<View>(2131361800) as Button,
            rootView.findViewById<View>(2131362530) as Button,
            rootView.findViewById<View>(2131361837) as Button,
            rootView.findViewById<View>(2131362040) as Button,
            rootView.findViewById<View>(2131361798) as Button,
            rootView.findViewById<View>(2131362335) as Button,
            rootView.findViewById<View>(2131361818) as Button,
            rootView.findViewById<View>(2131362379) as Button,
            rootView.findViewById<View>(2131361898) as ImageButton,
            rootView.findViewById<View>(2131362098) as ImageButton,
            rootView.findViewById<View>(2131361801) as ImageButton,
            rootView.findViewById<View>(2131362524) as ImageButton,
            rootView.findViewById<View>(2131361838) as ImageButton,
            rootView.findViewById<View>(2131362385) as ImageButton,
            rootView.findViewById<View>(2131362090) as ImageButton,
            rootView.findViewById<View>(2131362111) as ImageButton,
            rootView.findViewById<View>(2131362483) as Button,
            rootView.findViewById<View>(2131362041) as ImageButton,
            rootView.findViewById<View>(2131362331) as ImageButton,
            rootView.findViewById<View>(2131362332) as ImageButton,
            rootView.findViewById<View>(2131361819) as ImageButton,
            rootView.findViewById<View>(2131362317) as ImageButton,
            rootView.findViewById<View>(2131362020) as ImageButton,
            rootView.findViewById<View>(2131362180) as Button,
            rootView.findViewById<View>(2131361910) as ImageButton,
            rootView.findViewById<View>(2131361926) as ImageButton,
            rootView.findViewById<View>(2131361946) as ImageButton,
            rootView.findViewById<View>(2131362553) as Button,
            rootView.findViewById<View>(2131362552) as Button,
            rootView.findViewById<View>(2131361993) as Button,
            rootView.findViewById<View>(2131362386) as Button,
            rootView.findViewById<View>(2131361821) as Button,
            rootView.findViewById<View>(2131362373) as Button,
            rootView.findViewById<View>(2131362198) as Button,
            rootView.findViewById<View>(2131362420) as Button,
            rootView.findViewById<View>(2131362390) as Button,
            rootView.findViewById<View>(2131362436) as Button,
            rootView.findViewById<View>(2131362084) as Button,
            rootView.findViewById<View>(2131362438) as Button,
            rootView.findViewById<View>(2131362439) as Button,
            rootView.findViewById<View>(2131362440) as Button
        )

        // The two backspace buttons are wired differently: the first gets a touch listener and the
        // repeat task, the second only a long-click listener.
        val backspace = rootView.findViewById<View>(R.id.button_backspace_cols_1) as ImageButton
        val backspace2 = rootView.findViewById<View>(R.id.button_backspace_cols_2) as ImageButton
        // The repeat task must exist before the touch listener below is attached, since that
        // listener is handed this fragment and repeatTask is already set by then.
        repeatTask = AutoClickRunnable(backspace, this)
        backspace.setOnTouchListener(CrossLongPressTouchListener(backspace, this))
        backspace2.setOnLongClickListener(KeyLongClickListener(this))
        for (key in otherKeys) {
            key.setOnClickListener(clickListener)
        }
        // Both backspace buttons also pass through the shared click listener, so a plain tap on
        // either reaches it like any other key.
        backspace.setOnClickListener(clickListener)
        backspace2.setOnClickListener(clickListener)
        return rootView
    }

    /**
     * Only called because onCreate enables the options menu for this fragment.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_keyboard, menu)
    }

    /**
     * Puts a font-icon drawable on the save item each time the menu is prepared; if menu_keyboard
     * had no action_save item, findItem would yield null and setting the icon would throw.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_save)
        val drawable = IconicsDrawable(requireActivity(), FontAwesome.Icon.faw_save)
        drawable.apply(ApplyBlock.PRESET_01)
        item.icon = drawable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before setHasOptionsMenu.
        super.onCreate(savedInstanceState)
        // Without this call the options-menu callbacks above are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Deletes the selected text if there is a selection, else the one character before the cursor,
     * and does nothing on an empty field or with the cursor at 0. Example: "abcd" with a selection
     * from 3 back to 1 is ordered to 1..3, leaving "ad" with the cursor at 1; with the cursor at 2
     * and no selection, index 1 goes, leaving "acd". Exceptions are swallowed, so a failed delete
     * leaves the text unchanged.
     */
    fun backspace() {
        // Read from this fragment's rootView, not from the companion field, so it acts on this
        // fragment's own view.
        val inputField = rootView.findViewById<View>(R.id.inputField) as EditText
        // A selection dragged backwards has its start after its end, so the two are ordered.
        var selectionStart = minOf(inputField.selectionStart, inputField.selectionEnd)
        var selectionEnd = maxOf(inputField.selectionStart, inputField.selectionEnd)
        try {
            if (inputField.text.length >= 1) {
                if (selectionEnd - selectionStart > 0) {
                    val str1 = inputField.text.toString()
                    val str = str1.removeRange(selectionStart, selectionEnd)
                    // setText replaces the whole text, which fires the watcher and moves the
                    // cursor, so the next line puts the cursor back at the old selection start.
                    inputField.setText(str)
                    inputField.setSelection(selectionStart)
                } else if (inputField.selectionStart > 0) {
                    // Deleting in place on the Editable keeps the existing cursor, which moves
                    // back by one along with the removed character.
                    inputField.text.delete(
                        inputField.selectionStart - 1,
                        inputField.selectionStart
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns a cursor over the table chosen by the word's first character, or null for an empty
     * word or when the database is not open. With isPartial the columns are _id and bn_word, for
     * up to 20 words that start with the word, shortest first; otherwise _id, bn_word and en_word,
     * for at most one exact match. The caller owns the cursor and must close it.
     */
    fun queryWords(word: String?, isPartial: Boolean): Cursor? {
        lateinit var bridgeSql: String
        // A null word throws here; an empty word skips to the final return null.
        if (word!!.isNotEmpty()) {
            // Locale.ROOT makes the lowering independent of the device locale; the lowered form
            // picks the table and is also the bound query value.
            val lowerCase = word.lowercase(Locale.ROOT)
            // Only this first UTF-16 unit decides the table, through a chain of single-character
            // comparisons; for example "xyz" gives "x", which matches none of the listed escapes
            // and falls through to "bndictother".
            val substring = lowerCase.substring(0, 1)
            // The first letter selects the dictionary table
            val str = if (substring.equals("\u0985", ignoreCase = true) || substring.equals("\u0986", ignoreCase = true) || substring.equals(
                    "\u0987",
                    ignoreCase = true
                )
            ) { "bndicto" } else if (substring.equals("\u0988", ignoreCase = true) || substring.equals(
                    "\u0989",
                    ignoreCase = true
                ) || substring.equals("\u098a", ignoreCase = true)
            ) { "bndictii" } else if (substring.equals("\u098b", ignoreCase = true) || substring.equals(
                    "\u098f",
                    ignoreCase = true
                ) || substring.equals("\u0990", ignoreCase = true)
            ) { "bndictrri" } else if (substring.equals("\u0993", ignoreCase = true) || substring.equals(
                    "\u0994",
                    ignoreCase = true
                )
            ) { "bndictoo" } else if (substring.equals("\u0995", ignoreCase = true) || substring.equals(
                    "\u0996",
                    ignoreCase = true
                ) || substring.equals("\u0997", ignoreCase = true)
            ) { "bndictk" } else if (substring.equals("\u0998", ignoreCase = true) || substring.equals(
                    "\u0999",
                    ignoreCase = true
                ) || substring.equals("\u099a", ignoreCase = true)
            ) { "bndictgh" } else if (substring.equals("\u099b", ignoreCase = true) || substring.equals(
                    "\u099c",
                    ignoreCase = true
                ) || substring.equals("\u099d", ignoreCase = true)
            ) { "bndictch" } else if (substring.equals("\u099e", ignoreCase = true) || substring.equals(
                    "\u099f",
                    ignoreCase = true
                ) || substring.equals("\u09a0", ignoreCase = true)
            ) { "bndictng" } else if (substring.equals("\u09a1", ignoreCase = true) || substring.equals(
                    "\u09a2",
                    ignoreCase = true
                ) || substring.equals("\u09a3", ignoreCase = true)
            ) { "bndictd" } else if (substring.equals("\u09a4", ignoreCase = true) || substring.equals(
                    "\u09a5",
                    ignoreCase = true
                ) || substring.equals("\u09a6", ignoreCase = true)
            ) { "bndictt" } else if (substring.equals("\u09a7", ignoreCase = true) || substring.equals(
                    "\u09a8",
                    ignoreCase = true
                ) || substring.equals("\u09aa", ignoreCase = true)
            ) { "bndictdh" } else if (substring.equals("\u09ab", ignoreCase = true) || substring.equals(
                    "\u09ac",
                    ignoreCase = true
                ) || substring.equals("\u09ad", ignoreCase = true)
            ) { "bndictf" } else if (substring.equals("\u09ae", ignoreCase = true) || substring.equals(
                    "\u09af",
                    ignoreCase = true
                ) || substring.equals("\u09b0", ignoreCase = true)
            ) { "bndictm" } else if (substring.equals("\u09b2", ignoreCase = true) || substring.equals(
                    "\u09b6",
                    ignoreCase = true
                ) || substring.equals("\u09b7", ignoreCase = true)
            ) { "bndictl" } else if (substring.equals("\u09b8", ignoreCase = true) || substring.equals(
                    "\u09b9",
                    ignoreCase = true
                ) || substring.equals("\u09dc", ignoreCase = true)
            ) { "bndicts" } else if (substring.equals("\u09dd", ignoreCase = true) || substring.equals(
                    "\u09df",
                    ignoreCase = true
                ) || substring.equals("\u09ce", ignoreCase = true)
            ) { "bndictrh" } else if (substring.equals("\u0982", ignoreCase = true) || substring.equals(
                    "\u0983",
                    ignoreCase = true
                ) || substring.equals("\u0981", ignoreCase = true)
            ) { "bndictonus" } else { "bndictother" }

            // The table name is joined into the SQL text since a placeholder cannot stand for a
            // table name; it always comes from the fixed set above, while the word is passed as a
            // bound argument.
            if (isPartial) {
                bridgeSql = (" SELECT rowid as _id,bn_word FROM $str")
                bridgeSql = (bridgeSql + " WHERE bn_word LIKE ? ")
                bridgeSql = (bridgeSql + " ORDER BY length(bn_word) LIMIT 20")
                // The % is added to the bound value, so LIKE matches entries beginning with the
                // word; "ab" is sent as "ab%".
                return database?.rawQuery(bridgeSql, arrayOf("$lowerCase%"))
            }
            // The exact path adds en_word as column 2, which the blank-text path of
            // updateSuggestions reads by index.
            bridgeSql = (" SELECT rowid as _id,bn_word,en_word FROM $str")
            bridgeSql = (bridgeSql + " WHERE bn_word = ? ")
            bridgeSql = (bridgeSql + " LIMIT 1")
            return database?.rawQuery(bridgeSql, arrayOf<String>(lowerCase))
        }
        return null
    }

    /**
     * Connects field edits to the fragment: it records the text before each change and recomputes
     * suggestions after it.
     */
    class MultiTextWatcher(val fragment: KeyboardFragment) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateSuggestions(fragment, s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Runs before the change is applied, so lastText keeps the old text while
            // afterTextChanged sees the new one.
            fragment.lastText = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    companion object {
        /**
         * Shared by every instance and replaced by each onCreateView; the blank-text path of
         * updateSuggestions dereferences it with !!, so it must be set first.
         */
        @JvmField
        var inputField: EditText? = null

        /**
         * A Handler built with no Looper argument binds to the looper of the thread that first
         * loads this companion, so that thread must have one.
         */
        @JvmField
        val handler = Handler()

        /**
         * Sets currentText first, then picks a path by trimmed length. With 1 to 14 characters the
         * lookup goes to LookupTask. With 15 or more, nothing changes and the grid keeps its
         * old contents. Blank text goes on to the grid-clearing path.
         */
        @JvmStatic
        fun updateSuggestions(fragment: KeyboardFragment, text: String) {
            // Set before any branch, so currentText follows the text even when no lookup runs.
            fragment.currentText = text
            // Trimming every character up to the space character drops spaces and control
            // characters at both ends; "  ab " counts as 2.
            if (text.trim { it <= ' ' }.length > 0) {
                // Only words shorter than 15 characters are looked up in the background
                if (text.trim { it <= ' ' }.length < 15) {
                    // Any exception from starting the task ends the call quietly and leaves the
                    // grid as it was.
                    try {
                        LookupTask(fragment).execute(text)
                        return
                    } catch (e: Exception) {
                        return
                    }
                }
                return
            }
            // Blank-text path: the grid loses its adapter first, so it shows nothing unless the
            // refill below runs.
            val gridView = fragment.rootView.findViewById<View>(2131362119) as TwoWayGridView
            gridView.setAdapter(null)
            val field = inputField!!
            // The refill depends on the field's own current text, which can differ from the text
            // passed in.
            if (field.text.toString().trim { it <= ' ' }.length > 0) {
                if (text.trim { it <= ' ' }.length < 15) {
                    // This looks up pendingWord, not the field text; the cursor is non-null only
                    // when pendingWord is non-empty and the database is open, otherwise the !!
                    // below throws.
                    val cursor = fragment.queryWords(fragment.pendingWord, false)
                    val suggestions = fragment.suggestions
                    suggestions.clear()
                    // On an empty result moveToFirst leaves the cursor after the last row, so the
                    // loop is skipped and the grid receives an empty list.
                    cursor!!.moveToFirst()
                    if (!cursor.isAfterLast) {
                        do {
                            // Column 2 is en_word in the exact query, so the grid shows that
                            // column of the single matched row.
                            val string = cursor.getString(2)
                            val map = HashMap<String, String>()
                            map["text"] = string!!
                            suggestions.add(map)
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                    // Cleared after use, so a later blank-text call does not repeat the same
                    // lookup.
                    fragment.pendingWord = ""
                    // A new adapter is built over the shared suggestions list on each refill.
                    gridView.setAdapter(TextListAdapter(fragment.activity, suggestions))
                    gridView.setOnItemClickListener(SuggestionClickListener(0))
                }
            }
        }
    }
}
