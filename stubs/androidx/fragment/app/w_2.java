// Stand-in for the fragment host handle that u_2 holds while attached: it carries the host's context.
package androidx.fragment.app;

import android.content.Context;

public final class w_2 {
    public final Context c;

    public w_2(Context context) {
        this.c = context;
    }
}
