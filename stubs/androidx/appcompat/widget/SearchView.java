// Stand-in for appcompat's SearchView, built on LinearLayout: query field, close button and a submit area with go and voice buttons.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import text.watch.MultiTextWatcher;

public class SearchView extends LinearLayout {
    public CharSequence W;
    public final EditText q;
    public boolean V;
    public boolean O;
    public final View v;
    public final View x;
    private final ImageView close;
    private final LinearLayout submitArea;

    public SearchView(Context context) {
        super(context);
        q = new EditText(context);
        q.setSingleLine();
        addView(q, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        close = icon(this, android.R.drawable.ic_menu_close_clear_cancel);
        submitArea = new LinearLayout(context);
        addView(submitArea);
        v = icon(submitArea, android.R.drawable.ic_menu_send);
        x = icon(submitArea, android.R.drawable.ic_btn_speak_now);
        x.setVisibility(GONE);
        x(false);
        t();
        w();
        q.addTextChangedListener(new MultiTextWatcher(0, this));
    }

    private static ImageView icon(LinearLayout parent, int drawable) {
        ImageView view = new ImageView(parent.getContext());
        view.setImageResource(drawable);
        parent.addView(view);
        return view;
    }

    // Shows the go button while there is a query to submit.
    public void x(boolean hasText) {
        v.setVisibility(hasText && !O ? VISIBLE : GONE);
    }

    // Shows the close button while the field holds text.
    public void t() {
        close.setVisibility(TextUtils.isEmpty(q.getText()) ? GONE : VISIBLE);
    }

    // Shows the submit area while either of its buttons is shown.
    public void w() {
        submitArea.setVisibility(v.getVisibility() == VISIBLE || x.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
