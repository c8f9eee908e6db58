// Stand-in for appcompat's AlertController state that AlertDialog exposes: the icon (res id, drawable) and its view, and the parameters its Builder fills.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class AlertController {
    public int mIconId;
    public Drawable mIcon;
    /** The icon view, once the dialog's content exists. */
    public ImageView mIconView;

    /** The message and the two buttons. */
    public static final class AlertParams {
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
