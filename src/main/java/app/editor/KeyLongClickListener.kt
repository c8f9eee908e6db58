/*
 * Long-pressing a key removes everything in the KeyboardFragment's inputField up to the cursor end
 * and moves the cursor to the start; returning true marks the press as handled.
 */
package app.editor

import android.view.View
import android.widget.EditText
import com.zalrefen.banglatypingpro.R

class KeyLongClickListener(@JvmField val mKeyboard: KeyboardFragment) : View.OnLongClickListener {

    // Deletes the text before the cursor
    override fun onLongClick(v: View): Boolean {
        val editText = mKeyboard.requireView().findViewById<View>(R.id.inputField) as EditText
        editText.selectionStart
        val selectionEnd = editText.selectionEnd
        val textBeforeCursor = editText.text.toString().substring(0, selectionEnd)
        // The removed text is a prefix, so its first literal occurrence is at index 0: "hello
        // world" with the cursor at 5 becomes " world".
        editText.setText(editText.text.toString().replaceFirst(textBeforeCursor, ""))
        editText.setSelection(0)
        return true
    }
}
