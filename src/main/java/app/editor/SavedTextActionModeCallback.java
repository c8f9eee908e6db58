/*
 * Runs the multi-select action mode of the SavedText list screen. Each check change updates the
 * title count and the adapter's checkedItems map. The menu offers select-all and delete; delete
 * first asks for confirmation in an alert whose Yes handler receives this callback and the action
 * mode. Leaving the mode replaces checkedItems with an empty map so the row highlights go away.
 */
package app.editor;

import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.zalrefen.banglatypingpro.R;
import com.zalrefen.banglatypingpro.SavedText;

import adapters.Adapter;

public final class SavedTextActionModeCallback implements AbsListView.MultiChoiceModeListener {
    /**
     * Source of the list view, adapter and savedTexts used by every callback.
     */
    public final SavedText savedText;

    public SavedTextActionModeCallback(SavedText savedText) {
        this.savedText = savedText;
    }

    @Override // android.widget.AbsListView.MultiChoiceModeListener
    public final void onItemCheckedStateChanged(ActionMode actionMode, int i, long id, boolean checked) {
        SavedText savedText = this.savedText;
        // The title uses the ListView's own count, while checkedItems below is the adapter's copy
        // used for drawing.
        actionMode.setTitle("" + savedText.listView.getCheckedItemCount() + " Selected");
        Adapter adapter = savedText.adapter;
        // Flips the adapter's stored state for row i. An absent key reads false, so the first
        // change stores true and the next one deletes the key. Example: checking row 3 stores 3 as
        // true, and unchecking it removes 3.
        boolean newState = adapter.checkedItems.get(i) ^ true;
        if (newState) {
            adapter.checkedItems.put(i, newState);
        } else {
            adapter.checkedItems.delete(i);
        }
        // Redraws the rows so their highlighting follows the map.
        adapter.notifyDataSetChanged();
    }

    @Override // android.widget.AbsListView.MultiChoiceModeListener
    public final boolean onActionItemClicked(final ActionMode actionMode, MenuItem menuItem) {
        SavedText savedText = this.savedText;
        if (menuItem.getItemId() == R.id.action_select_all) {
            int size = savedText.savedTexts.size();
            Adapter adapter = savedText.adapter;
            adapter.getClass();
            // Replaces the map with a new empty one and redraws before the rows are checked below.
            adapter.checkedItems = new SparseBooleanArray();
            adapter.notifyDataSetChanged();
            for (int i = 0; i < size; i++) {
                savedText.listView.setItemChecked(i, true);
            }
            actionMode.setTitle("" + size + " Selected");
            return true;
        } else if (menuItem.getItemId() == R.id.action_delete) {
            // The confirmation dialog uses the SavedText screen as its Context.
            AlertDialog.Builder builder = new AlertDialog.Builder(savedText);
            AlertController.AlertParams params = builder.P;
            params.mMessage = "Do you want to delete the selected record(s)?";
            DeleteNoListener deleteNoListener = new DeleteNoListener();
            params.mNegativeButtonText = "No";
            params.mNegativeButtonListener = deleteNoListener;
            DeleteYesListener deleteYesListener = new DeleteYesListener(this, actionMode);
            params.mPositiveButtonText = "Yes";
            params.mPositiveButtonListener = deleteYesListener;
            AlertDialog dialog = builder.create();
            dialog.alert.mIcon = null;
            AlertController controller = dialog.alert;
            // The icon id is stored on the controller after create(). The image view is updated
            // only if it already exists, which the null check guards.
            controller.mIconId = android.R.drawable.ic_dialog_alert;
            ImageView imageView = controller.mIconView;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                dialog.alert.mIconView.setImageResource(dialog.alert.mIconId);
            }
            dialog.setTitle("Confirmation");
            dialog.show();
            return true;
        } else {
            // Other menu items are left unhandled so they can be handled elsewhere.
            return false;
        }
    }

    @Override // android.widget.AbsListView.MultiChoiceModeListener
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.menu_saved_text_mode, menu);
        return true;
    }

    @Override // android.widget.AbsListView.MultiChoiceModeListener
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the platform that the menu needs no refresh.
        return false;
    }

    @Override // android.widget.AbsListView.MultiChoiceModeListener
    public final void onDestroyActionMode(ActionMode actionMode) {
        Adapter adapter = this.savedText.adapter;
        adapter.getClass();
        // Every way out of the mode drops the adapter's checked set and redraws the list.
        adapter.checkedItems = new SparseBooleanArray();
        adapter.notifyDataSetChanged();
    }
}
