// Stand-in for appcompat's ActionBar, handing on to the framework android.app.ActionBar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

/**
 * Appcompat's ActionBar is abstract; this one wraps a framework bar.
 */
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

    public void setDisplayShowTitleEnabled(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }
}
