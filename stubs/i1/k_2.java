// Stand-in for material's dropdown-menu end icon: an icon that opens or closes its field's dropdown list.
package i1;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import app.editor.KeyClickListener;

public class k_2 {
    public final AutoCompleteTextView field;
    public final ImageView icon;

    public k_2(AutoCompleteTextView field) {
        this.field = field;
        icon = new ImageView(field.getContext());
        icon.setImageResource(android.R.drawable.arrow_down_float);
        icon.setOnClickListener(new KeyClickListener(3, this));
    }

    public void u() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
