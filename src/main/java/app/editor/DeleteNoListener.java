/*
 * onClick has no body, so "No" leaves the rows, the checked positions and the action mode as they
 * are.
 */
package app.editor;

import android.content.DialogInterface;

/**
 * The delete confirmation's "No": the dialog closes and nothing is deleted.
 */
public final class DeleteNoListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
