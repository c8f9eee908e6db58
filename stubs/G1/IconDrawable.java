// Shim over the real iconics IconicsDrawable, drawing a Font Awesome icon.
package G1;

import android.content.Context;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import L1.FontAwesomeIcon;

public class IconDrawable extends IconicsDrawable {
    private static boolean fontRegistered;

    public IconDrawable(Context context, FontAwesomeIcon icon) {
        super(context, register(context, icon.icon));
    }

    /** Runs the block (an ApplyBlock) on this drawable. */
    public final void a(W1.l_2 block) {
        block.e(this);
    }

    private static IIcon register(Context context, IIcon icon) {
        if (!fontRegistered) {
            Iconics.init(context.getApplicationContext());
            Iconics.registerFont(FontAwesome.INSTANCE);
            fontRegistered = true;
        }
        return icon;
    }
}
