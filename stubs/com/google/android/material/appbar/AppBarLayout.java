// Stand-in for material's AppBarLayout: a vertical LinearLayout keeping the window insets it is given.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.ui.wrapper.EventWriter;
import views.WindowInsetsHolder;

public class AppBarLayout extends LinearLayout {

    public WindowInsetsHolder h;
    public Drawable v;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        EventWriter listener = new EventWriter(13, this);
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, insets) -> listener.onApplyWindowInsets(view, new WindowInsetsHolder(insets)));
    }

    public int getTopInset() {
        return h != null ? h.getTop() : 0;
    }
}
