// Stand-in for appcompat's AlertDialog parameters (d.k_2's field c): message and the two buttons.
package d;

import android.content.DialogInterface;

public final class h_2 {
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}
