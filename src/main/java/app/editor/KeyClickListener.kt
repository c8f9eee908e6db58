/*
 * Handles clicks for several kinds of owner, with mInt choosing how mObject is cast and used.
 * Value 0 drives the on-screen keyboard of a KeyboardFragment: it edits that fragment's inputField
 * at the current selection, switches between two sets of key rows or opens the help page. Values 2
 * and 3 call into d_2 and k_2 objects, and values outside 0 to 3 call into a u_2 object. Each
 * branch casts mObject again on every click, so a listener built with a mismatched pair fails with
 * ClassCastException only when its view is tapped.
 */
package app.editor

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.zalrefen.banglatypingpro.R
import com.zalrefen.banglatypingpro.Singletons
import i1.d_2
import i1.k_2
import i1.u_2

/**
 * mInt picks the branch in onClick and mObject is the object that branch works on; both are fixed
 * at construction.
 */
class KeyClickListener(@JvmField val mInt: Int, @JvmField val mObject: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mInt) {
            0 -> {
                val keyboardClass: KeyboardFragment = mObject as KeyboardFragment
                // requireView() throws IllegalStateException when the fragment has no view, so a
                // click arriving after the view is destroyed fails here.
                val editText: EditText = keyboardClass.requireView().findViewById<View>(R.id.inputField) as EditText
                // An EditText reports selectionStart greater than selectionEnd when the user
                // selects backwards, so the pair is normalized. A selection dragged from 7 back to
                // 3 gives start 3 and end 7, and with only a cursor the two values are equal. Both
                // are read once, before any edit.
                val selectionStart = minOf(editText.selectionStart, editText.selectionEnd)
                val selectionEnd = maxOf(editText.selectionStart, editText.selectionEnd)

                val id = v.id
                when (id) {
                    R.id.keys_question -> {
                        // Moves the host activity's pager to page index 3 and points the shared
                        // HowToFragment web view at the bundled help page, jumping to its keyboard
                        // anchor.
                        Singletons.activity.viewPager.setCurrentItem(3)
                        HowToFragment.webView.loadUrl("file:///android_asset/HowToWrite.html#keyboard")
                    }
                    R.id.keys_show_keys -> {
                        // The label alternates between R.string.shift_keys, set when the b rows
                        // come into view, and R.string.keys_keys, set when the a rows return.
                        val showKeysButton = keyboardClass.requireView().findViewById<View>(R.id.keys_show_keys) as Button

                        // Swaps which set of key rows is shown
                        if (keyboardClass.requireView().findViewById<View>(R.id.keys_with_keys).visibility == View.VISIBLE) {
                            // The first group of IDs always takes the state of keys_with_keys and
                            // the second group the opposite, so both branches must list the same IDs.
                            keyboardClass.requireView().findViewById<View>(R.id.keys_with_keys).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a2).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a3).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a4).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a5).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a6).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a7).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a8).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a9).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a10).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a11).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a12).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a13).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b1).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b2).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b3).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b4).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b5).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b6).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b7).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b8).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b9).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b10).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b11).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b12).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b13).visibility = View.VISIBLE
                            showKeysButton.text = keyboardClass.requireContext().resources
                                    .getString(R.string.shift_keys)
                        } else {
                            // Order within each branch does not matter because every change is
                            // made in the same click, before the next layout pass; here keys_a2 is
                            // simply set before keys_with_keys. Only keys_with_keys is tested, so
                            // if the other rows ever disagree with it, one press realigns all of
                            // them.
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a2).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_with_keys).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a3).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a4).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a5).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a6).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a7).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a8).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a9).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a10).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a11).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a12).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_a13).visibility = View.VISIBLE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b1).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b2).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b3).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b4).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b5).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b6).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b7).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b8).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b9).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b10).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b11).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b12).visibility = View.GONE
                            keyboardClass.requireView().findViewById<View>(R.id.keys_b13).visibility = View.GONE
                            showKeysButton.text = keyboardClass.requireContext().resources
                                    .getString(R.string.keys_keys)
                        }
                    }
                    R.id.button_backspace_cols_1, R.id.button_backspace_cols_2 -> {
                        // Both backspace buttons share one handler; the deleting is done by
                        // keyboardClass.backspace(), which the default branch also reuses.
                        keyboardClass.backspace()
                    }
                    R.id.col4_row1_shift -> {
                        // Records the tag in lastText and inserts it followed by one space at the
                        // lower selection bound, so a key tagged "x" adds "x ".
                        keyboardClass.lastText = v.tag.toString()
                        editText.text.insert(selectionStart, keyboardClass.lastText + " ")
                    }
                    // Newline and the three space keys insert fixed text and leave lastText
                    // unchanged.
                    R.id.new_line -> {
                        editText.text.insert(selectionStart, "\n")
                    }
                    R.id.key_space_b, R.id.key_space_a, R.id.key_space -> {
                        editText.text.insert(selectionStart, " ")
                    }
                    else -> {
                        // Every other key inserts its tag text. lastText is set first, and when a
                        // range is selected backspace() runs before the insert. The insert still
                        // uses the selectionStart read before that call: for selection 3..7 and
                        // tag "x", backspace() is called once and "x" goes in at index 3.
                        keyboardClass.lastText = v.tag.toString()
                        if (selectionEnd > selectionStart)
                            keyboardClass.backspace()
                        editText.text.insert(selectionStart, v.tag.toString())
                    }
                }
            }
            1 -> {
                val materialTextInputPicker = mObject as com.google.android.material.datepicker.n_2
                materialTextInputPicker.Q()
                throw NullPointerException()
            }
            2 -> {
                val inputController = mObject as d_2
                val editText = inputController.i
                // Nothing happens when i is null. Otherwise its text is emptied in place through
                // the Editable and q() is called afterwards, so q() always sees an empty field.
                if (editText != null) {
                    editText.text?.clear()
                    inputController.q()
                }
            }
            // Hands the whole click to u() on the k_2 object.
            3 -> (mObject as k_2).u()
            else -> {
                // Toggles masking on field f. A PasswordTransformationMethod is removed, and
                // anything else, including no method at all, is replaced by the shared
                // PasswordTransformationMethod instance.
                val passwordController = mObject as u_2
                val editText = passwordController.f
                if (editText != null) {
                    // The cursor end is read before the transformation changes and put back
                    // afterwards so it stays at the same index. A negative value means there is no
                    // selection, and then the restore is skipped.
                    val endPosition = editText.selectionEnd
                    val currentText = passwordController.f

                    if (currentText != null && currentText.transformationMethod is PasswordTransformationMethod) {
                        passwordController.f.transformationMethod = null
                    } else {
                        passwordController.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (endPosition >= 0)
                        passwordController.f.setSelection(endPosition)

                    // q() runs after both the toggle and the cursor restore, and not at all when f
                    // is null.
                    passwordController.q()
                }
            }
        }
    }
}
