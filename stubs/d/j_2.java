// Stand-in for appcompat's AlertController state that d.l_2 exposes: the icon (res id, drawable) and its view.
package d;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class j_2 {
    public int u;
    public Drawable v;
    /** The icon view, once the dialog's content exists. */
    public ImageView w;
}
