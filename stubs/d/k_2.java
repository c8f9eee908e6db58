// Stand-in for appcompat's AlertDialog.Builder: fills d.h_2 and creates d.l_2 from it.
package d;

import android.content.Context;

public final class k_2 {
    public final Context context;
    public final h_2 c = new h_2();

    public k_2(Context context) {
        this.context = context;
    }

    public l_2 a() {
        return new l_2(context, c);
    }
}
