/*
 * Routes text-change callbacks to one of four targets chosen by type: 0 is a SearchView, 1 an
 * EditorFragment, 2 a KeyboardFragment, and any other value a TextInputLayout. The caller must
 * pass a target of the matching class, because each branch casts target without checking. Editor
 * changes start a LookupTask to refresh the transliteration. Keyboard changes pick the word under
 * the cursor and hand it to KeyboardFragment.updateSuggestions.
 */
package text.watch

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import app.editor.EditorFragment
import app.editor.KeyboardFragment
import app.editor.LookupTask
import com.zalrefen.banglatypingpro.R
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class MultiTextWatcher(val type: Int, val target: Any): TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when(type) {
            0 -> {
                // SearchView: nothing to do
            }
            1 -> {
                // EditorFragment
                target as EditorFragment

                target.logTag
                val currentText: String = EditorFragment.primaryInput!!.text.toString()

                // execute() queues each task on AsyncTask's serial executor, so one task runs per
                // change, in order.
                LookupTask(target).execute(EditorFragment.primaryInput!!.text.toString())
            }
            2 -> {
                // KeyboardFragment

                target as KeyboardFragment

                // Any failure, such as requireView throwing before the view exists, is swallowed
                // and the suggestions stay as they were.
                try {
                    val editText = target.requireView().findViewById<View>(R.id.inputField) as EditText

                    val text = editText!!.text.toString()
                    val cursorPos = editText.selectionStart

                    var matchFound: String = ""

                    // Bounds are inclusive, so a cursor right after a word still selects it. In
                    // "ami tumi" a cursor at 3 gives "ami" and at 4 gives "tumi". With no word
                    // under the cursor, an empty string is passed on.
                    val matcher = Pattern.compile("\\w+").matcher(text)
                    while (matcher.find()) {
                        // Keep the last word that contains the cursor
                        val start = matcher.start()
                        val end = matcher.end()
                        if (start <= cursorPos && cursorPos <= end) {
                            matchFound = text.subSequence(start, end).toString()
                        }
                    }

                    KeyboardFragment.updateSuggestions(target, matchFound)
                } catch (e: Exception) {

                }
            }
            else -> {
                // TextInputLayout
                target as TextInputLayout

                val b: Boolean = target.A0
                target.u(!b, false)
                if (target.l) {
                    target.n(editable)
                }
                if (target.t) {
                    target.v(editable)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(type) {
            1 -> {
                // EditorFragment
            }
            2 -> {
                // KeyboardFragment
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(type) {
            0 -> {
                // SearchView

                target as SearchView

                target.W = target.q!!.getText()
                val isEmpty: Boolean = TextUtils.isEmpty(target.W)
                target.x(isEmpty.not())
                // Visibility starts as 8 (View.GONE) and becomes 0 (View.VISIBLE) only when V is
                // true, O is false and the text is empty.
                var visibility = 8
                if (target.V && !target.O && isEmpty) {
                    target.v.setVisibility(8)
                    visibility = 0
                }
                target.x.setVisibility(visibility)
                target.t()
                target.w()
                s.toString()
            }
            1 -> {
                // EditorFragment
            }
            2 -> {
                // KeyboardFragment
            }
        }
    }
}
