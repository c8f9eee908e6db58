// Stand-in for material's password-toggle end icon: an icon that shows or hides its password field, activated while shown.
package i1;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import app.editor.KeyClickListener;

public class u_2 {
    public EditText f;
    public final ImageView icon;

    public u_2(EditText field) {
        f = field;
        icon = new ImageView(field.getContext());
        icon.setImageResource(android.R.drawable.ic_menu_view);
        icon.setOnClickListener(new KeyClickListener(4, this));
        q();
    }

    public void q() {
        icon.setActivated(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
