// Stand-in for appcompat's ActionBar, handing on to the framework android.app.ActionBar.
package C0;

import android.graphics.drawable.Drawable;

public final class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        bar.setBackgroundDrawable(drawable);
    }

    public void S(Drawable drawable) {
        bar.setBackgroundDrawable(drawable);
    }

    /** Hides the title; with c0() it makes the bar redraw. */
    public void B() {
        bar.setDisplayShowTitleEnabled(false);
    }

    public void c0() {
        bar.setDisplayShowTitleEnabled(true);
    }
}
