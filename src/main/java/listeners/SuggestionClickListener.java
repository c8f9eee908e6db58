/*
 * Set on the suggestion strip. A tap looks up the tapped row's map in the TextListAdapter's items
 * and inserts the chosen value into KeyboardFragment.inputField.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.Map;

import app.editor.KeyboardFragment;
import app.editor.TextListAdapter;

/**
 * A tap on a suggestion inserts its "toadd" part (what completes the typed word), or else its
 * "text", at the caret of the keyboard page's field.
 */
public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public SuggestionClickListener(int mode) {
    }

    public SuggestionClickListener(KeyboardFragment fragment) {
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter's getItem returns the position, so the row's map is read from its items.
        Map map = (Map) ((TextListAdapter) adapterView.getAdapter()).items.get(i);
        // After "খ" is typed, tapping "খাবার" inserts its "toadd" part, so the field reads
        // "খাবার". A row whose "toadd" and "text" are both null throws on toString.
        Object value = map.get("toadd") != null ? map.get("toadd") : map.get("text");
        EditText field = KeyboardFragment.inputField;
        // Inserting at the selection start leaves any selected text in place after the new text.
        field.getText().insert(field.getSelectionStart(), value.toString());
    }
}
