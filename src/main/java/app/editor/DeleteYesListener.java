/*
 * Runs from the confirmation dialog of the SavedText delete mode. It reads the checked positions
 * from the adapter, deletes each matching save_typing row, then hands the screen back to
 * LookupTask for a fresh load.
 */
package app.editor;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseBooleanArray;
import android.view.ActionMode;

import com.zalrefen.banglatypingpro.SavedText;

/**
 * The delete confirmation's "Yes": deletes the checked rows by the id after "#::&" in each entry,
 * reloads the list and ends the action mode.
 */
public final class DeleteYesListener implements DialogInterface.OnClickListener {
    public final SavedTextActionModeCallback callback;
    public final ActionMode actionMode;

    public DeleteYesListener(SavedTextActionModeCallback callback, ActionMode actionMode) {
        this.callback = callback;
        this.actionMode = actionMode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SavedText savedText = this.callback.savedText;
        SparseBooleanArray checked = savedText.adapter.checkedItems;
        SQLiteDatabase database = savedText.themeHelper.getWritableDatabase();
        // Entries set to false stay in the array, so each one is tested with valueAt instead of
        // being counted as selected. keyAt is a list position into savedTexts, so that list must
        // be in the order the rows are shown.
        for (int k = 0; k < checked.size(); k++) {
            if (checked.valueAt(k)) {
                String entry = savedText.savedTexts.get(checked.keyAt(k)).toString();
                // The id is everything after the last separator, starting 4 characters on:
                // "আমি#::&12" gives "12". It is bound as a query parameter.
                String id = entry.substring(entry.lastIndexOf("#::&") + 4);
                database.execSQL("DELETE FROM save_typing WHERE id = ?", new Object[]{id});
            }
        }
        // Ending the mode replaces checkedItems, so it comes after the rows are read.
        this.actionMode.finish();
        // The reload sets no adapter when nothing is left, so the old rows are taken off first.
        savedText.listView.setAdapter(null);
        new LookupTask(savedText).execute();
    }
}
