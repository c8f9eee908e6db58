// Shim over the real ViewPager.OnPageChangeListener under the names ProgressVisibilityListener implements.
package paging;

import androidx.viewpager.widget.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    void onScrolled(float positionOffset, int position);

    void onScrollStateChanged(int state);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onScrolled(positionOffset, position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        onScrollStateChanged(state);
    }
}
