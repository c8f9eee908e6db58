// Shim over iconics' colour setter: the icons on the coloured toolbar are drawn white.
package n1;

import android.graphics.Color;

import com.mikepenz.iconics.IconicsColor;

import G1.IconDrawable;

public final class a_2 {
    public static void N(IconDrawable drawable) {
        drawable.color(IconicsColor.Companion.colorInt(Color.WHITE));
    }
}
