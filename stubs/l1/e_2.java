// Shim over iconics' size setter: menu icons are 24dp.
package l1;

import com.mikepenz.iconics.IconicsSize;

import G1.IconDrawable;

public final class e_2 {
    public static void z(IconDrawable drawable) {
        drawable.size(IconicsSize.Companion.dp(24));
    }
}
