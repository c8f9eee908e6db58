/*
 * Feeds the Saved Text RecyclerView. onCreateViewHolder inflates a card, Holder looks up its
 * TextView once, and onBindViewHolder fills that view from items at the position, so binding does
 * no view lookups. getItemCount reads the same list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrefen.banglatypingpro.R;

import java.util.List;

/**
 * Cards of the Saved Text page: the text part of each "text#::&id" entry.
 */
public final class SavedTextAdapter extends RecyclerView.Adapter<SavedTextAdapter.Holder> {
    public final List items;

    public SavedTextAdapter(List list) {
        this.items = list;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.saved_text_template, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int i) {
        String entry = items.get(i).toString();
        // Takes the text before the last "#::&", so "কলম#::&3" gives "কলম". An entry without the
        // separator throws.
        holder.text.setText(entry.substring(0, entry.lastIndexOf("#::&")));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View view) {
            super(view);
            this.text = (TextView) view.findViewById(R.id.saved_text);
        }
    }
}
