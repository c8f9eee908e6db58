// Stand-in for material's AppBarLayout: a vertical LinearLayout keeping the window insets it is given.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ui.wrapper.EventWriter;

public class AppBarLayout extends LinearLayout {

    public WindowInsetsCompat h;
    public Drawable v;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewCompat.setOnApplyWindowInsetsListener(this, new EventWriter(13, this));
    }

    public int getTopInset() {
        return h != null ? h.getSystemWindowInsetTop() : 0;
    }
}
