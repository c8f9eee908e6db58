/*
 * Reacts to ViewPager page selection by changing MainActivity's banner container and
 * t_progressBar. Page 0 hides the soft keyboard for KeyboardFragment.inputField and removes the
 * banner. Pages 1 to 5 show the banner, and page 2 also hides the keyboard. Every page except 5
 * hides a visible t_progressBar. Scroll callbacks are ignored, and any exception inside
 * onPageSelected is caught there.
 */
package app.editor;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.zalrefen.banglatypingpro.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityListener implements ViewPager.OnPageChangeListener {
    /**
     * The MainActivity whose banner, progress view and keyboard are changed.
     */
    public final MainActivity fragment;

    public ProgressVisibilityListener(MainActivity mainActivity) {
        this.fragment = mainActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int i) {
        MainActivity mainActivity = this.fragment;
        try {
            if (i == 0) {
                EditText editText = KeyboardFragment.inputField;
                if (editText != null) {
                    // If KeyboardFragment.inputField has not been set yet, the keyboard is left
                    // alone.
                    MainActivity.hideKeyboard(mainActivity, editText);
                }
                mainActivity.getBannerContainer();
                // 8 is View.GONE and 0 is View.VISIBLE, so on page 0 the banner also gives up its
                // layout space.
                mainActivity.getBannerContainer().setVisibility(8);
            } else if (i == 1) {
                mainActivity.getBannerContainer();
                mainActivity.getBannerContainer().setVisibility(0);
            } else if (i == 2) {
                EditText editText2 = KeyboardFragment.inputField;
                if (editText2 != null) {
                    MainActivity.hideKeyboard(mainActivity, editText2);
                }
                mainActivity.getBannerContainer();
                mainActivity.getBannerContainer().setVisibility(0);
            } else if (i == 3) {
                mainActivity.getBannerContainer();
                mainActivity.getBannerContainer().setVisibility(0);
            } else if (i == 4) {
                mainActivity.getBannerContainer();
                mainActivity.getBannerContainer().setVisibility(0);
            }
            // Leaving the browser page hides its progress view.
            if (i != 5) {
                View progressBar = mainActivity.t_progressBar;
                if (progressBar == null) {
                    // If t_progressBar was never assigned, this exception is caught below, after
                    // the banner has already been updated.
                    Intrinsics.throwUninitializedPropertyAccessException("t_progressBar");
                    throw null;
                }
                // Only a VISIBLE bar is set to GONE; a bar that is INVISIBLE or already GONE stays
                // as it is.
                if (progressBar.getVisibility() == 0) {
                    View bar = mainActivity.t_progressBar;
                    if (bar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("t_progressBar");
                        throw null;
                    }
                    bar.setVisibility(8);
                }
            } else {
                mainActivity.getBannerContainer();
                mainActivity.getBannerContainer().setVisibility(0);
            }
        } catch (Exception e) {
            // Any exception ends the handling for this page silently, and the pager is not told.
            String str = mainActivity.logTag;
            e.toString();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
