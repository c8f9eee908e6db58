/*
 * Asks where a saved text should go: the keyboard page or the editor page. onClick() switches the
 * main activity's pager to that page and writes the text into the matching static input fields.
 * The activity and text fields must be set before show(), as RecyclerTouchListener does.
 */
package app.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.zalrefen.banglatypingpro.MainActivity;
import com.zalrefen.banglatypingpro.R;

public final class SaveDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be a MainActivity, since onClick() casts it to reach the pager.
     */
    public Activity activity;
    public Button firstButton;
    public Button secondButton;
    public String text;

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Page 0 pairs with the keyboard input. Page 1 pairs with the editor, whose two input
        // fields both receive the same text.
        if (id == R.id.keyboard_text) {
            ((MainActivity) this.activity).viewPager.setCurrentItem(0);
            KeyboardFragment.inputField.setText(this.text);
        } else if (id == R.id.text_editor_text) {
            ((MainActivity) this.activity).viewPager.setCurrentItem(1);
            EditorFragment.primaryInput.setText(this.text);
            EditorFragment.secondaryInput.setText(this.text);
        } else if (id == R.id.facebook_cancel) {
            dismiss();
        }
        // Closes the dialog after every click, including clicks that changed nothing.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_save);
        this.firstButton = (Button) findViewById(R.id.keyboard_text);
        this.secondButton = (Button) findViewById(R.id.text_editor_text);
        this.firstButton.setOnClickListener(this);
        this.secondButton.setOnClickListener(this);
        // The cancel view is looked up only to attach the listener and is not kept in a field.
        findViewById(R.id.facebook_cancel).setOnClickListener(this);
    }

    public SaveDialog(Context context) {
        super(context);
    }
}
