/*
 * A dialog click listener that only reads MainActivity.connectionState and takes no action,
 * leaving the dialog's default handling unchanged.
 */
package app.editor;

import android.content.DialogInterface;

import com.zalrefen.banglatypingpro.MainActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int state = MainActivity.connectionState;
    }
}
