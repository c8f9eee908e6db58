/*
 * Installed as the field's touch listener. Every touch turns off the keyboard-on-focus flag, lets
 * the field handle the event itself so the caret and selection move, then hides any system
 * keyboard already shown.
 */
package app.editor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Lets the field move its caret and selection on touch while the system keyboard stays hidden,
 * since the on-screen keys supply the input.
 */
public final class KeyTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditText editText = (EditText) view;
        editText.setShowSoftInputOnFocus(false);
        editText.onTouchEvent(motionEvent);
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Returning true keeps the view from running onTouchEvent a second time after the direct
        // call above.
        return true;
    }
}
