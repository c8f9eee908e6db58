// Stand-in for appcompat's AlertDialog, built on the framework android.app.AlertDialog.
package d;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public final class l_2 extends AlertDialog {
    public final j_2 g = new j_2();

    public l_2(Context context, h_2 params) {
        super(context);
        setMessage(params.f);
        if (params.g != null) {
            setButton(BUTTON_POSITIVE, params.g, params.h);
        }
        if (params.i != null) {
            setButton(BUTTON_NEGATIVE, params.i, params.j);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The icon chosen before show() goes in as the content is built.
        if (g.v != null) {
            setIcon(g.v);
        } else if (g.u != 0) {
            setIcon(g.u);
        }
        super.onCreate(savedInstanceState);
        g.w = findViewById(android.R.id.icon);
    }
}
