/*
 * Lays the suggestion strip out as a single row by setting the column count to the adapter's item
 * count each time an adapter is set. For example, 20 suggestions give 20 columns, and an empty
 * adapter still gets one.
 */
package com.zalrefen.banglatypingpro.TwoWayGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * The suggestion strip: a one-row grid with a column per suggestion.
 */
public final class TwoWayGridView extends GridView {
    public TwoWayGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        // A null adapter empties the strip.
        setNumColumns(adapter == null ? 1 : Math.max(1, adapter.getCount()));
        super.setAdapter(adapter);
    }
}
