// Shim over the real com.android.volley.toolbox.Volley under its shortened name.
package E0;

import android.content.Context;

import com.android.volley.RequestQueue;

public final class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        return com.android.volley.toolbox.Volley.newRequestQueue(context);
    }
}
