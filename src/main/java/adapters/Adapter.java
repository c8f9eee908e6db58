/*
 * Backs the saved-text ListView. getView reuses a recycled row or inflates the constructor's
 * layout, shows the entry's text part and tints the row from checkedItems. Rows are read from
 * items, while the row count comes from the list handed to super, so both must hold the same
 * entries in the same order.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrefen.banglatypingpro.R;

import java.util.List;

/**
 * Rows of the SavedText list: the text part of each "text#::&id" entry. Positions set in
 * checkedItems are drawn on a light blue background. LookupTask sets checkedItems, items and
 * inflater.
 */
public final class Adapter extends ArrayAdapter<Object> {
    public SparseBooleanArray checkedItems;
    public List items;
    public LayoutInflater inflater;
    private final int layout;

    public Adapter(Context context, int layout, List list) {
        super(context, layout, list);
        this.layout = layout;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // inflater must be set before the first row is drawn. The parent is passed with false,
            // so the row takes its layout params without being added to the AdapterView.
            view = inflater.inflate(layout, viewGroup, false);
        }
        // An entry without "#::&" makes lastIndexOf return -1, and substring then throws. With two
        // separators the text keeps the first one, so "a#::&b#::&7" gives "a#::&b".
        String entry = items.get(i).toString();
        ((TextView) view.findViewById(R.id.list_text)).setText(entry.substring(0, entry.lastIndexOf("#::&")));
        view.setBackgroundColor(checkedItems.get(i) ? 0xFFB3E5FC : Color.TRANSPARENT);
        return view;
    }
}
