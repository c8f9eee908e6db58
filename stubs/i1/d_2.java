// Stand-in for material's clear-text end icon: an icon that clears its field, shown only while the field has text.
package i1;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.editor.KeyClickListener;

public class d_2 {
    public EditText i;
    public final ImageView icon;

    public d_2(EditText field) {
        i = field;
        icon = new ImageView(field.getContext());
        icon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        icon.setOnClickListener(new KeyClickListener(2, this));
        q();
    }

    public void q() {
        icon.setVisibility(i.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
