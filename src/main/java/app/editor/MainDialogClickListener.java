/*
 * Handles a dialog button on behalf of MainActivity, with the action chosen when the listener is
 * built. which 0 clears the shared editor fields of KeyboardFragment and EditorFragment and
 * finishes the activity, 1 calls openPlayStore, and any other value opens updateBaseUrl. The
 * button index the dialog passes in is never read.
 */
package app.editor;

import android.content.DialogInterface;
import android.widget.TextView;

import com.zalrefen.banglatypingpro.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set by the caller; onClick switches on this and ignores its own int argument.
     */
    public final int which;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity, int i) {
        this.which = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        switch (this.which) {
            case 0:
                {
                    int state = MainActivity.connectionState;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Each static field is null-checked on its own, so clearing still works when
                    // only one of them has been set.
                    TextView textView = KeyboardFragment.inputField;
                    if (textView != null) {
                        textView.setText("");
                    }
                    TextView textView2 = EditorFragment.primaryInput;
                    if (textView2 != null) {
                        textView2.setText("");
                    }
                    // finish runs only after both shared fields are cleared.
                    activity.finish();
                    return;
                }
            case 1:
                {
                    int state = MainActivity.connectionState;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.openPlayStore();
                    return;
                }
            default:
                {
                    int state = MainActivity.connectionState;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // updateBaseUrl is read at click time, so a value assigned after the dialog
                    // was built is the one opened.
                    activity.openUrl(activity.updateBaseUrl);
                    return;
                }
        }
    }
}
