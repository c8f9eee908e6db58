// Stand-in for material's TabLayout (setupWithViewPager only), built on HorizontalScrollView and LinearLayout.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends HorizontalScrollView {
    private final Strip strip;
    private ViewPager viewPager;
    /**
     * Only page selection is followed, so the indicator jumps to the new tab, whereas material's
     * TabLayout also slides it with onPageScrolled while the pages are dragged.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new Strip(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        strip.removeAllViews();
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        // The tabs are built once from the adapter as it is now, while material's TabLayout
        // watches the adapter and rebuilds its tabs when the data changes; here a later change
        // needs another setupWithViewPager call.
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setAllCaps(true);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(0xFFFFFFFF);
            int pad = Math.round(16 * density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setMinHeight(Math.round(48 * density));
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setAlpha(i == position ? 1f : 0.7f);
        }
        strip.selected = position;
        strip.invalidate();
        View tab = strip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /** The row of tabs; draws the indicator under the selected one. */
    static final class Strip extends LinearLayout {
        final Paint paint = new Paint();
        int selected;

        Strip(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            View tab = getChildAt(selected);
            if (tab != null) {
                float h = 2 * getResources().getDisplayMetrics().density;
                canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), paint);
            }
        }
    }
}
