/*
 * Relays WebView load progress to one of two progress bars. Type 0 drives the main activity's
 * shared progress view. Any other type treats the owner as an AdFragment and toggles that
 * fragment's own bar.
 */
package app.editor;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zalrefen.banglatypingpro.Singletons;

public final class ProgressChromeClient extends WebChromeClient {
    public final int type;
    /**
     * Cast to AdFragment only when type is not 0.
     */
    public final Fragment owner;

    public ProgressChromeClient(int type, Fragment owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        switch (type) {
            case 0:
                // the activity's progress view is only shown while the browser page (5) is open
                if (i >= 75) {
                    View view = Singletons.activity.t_progressBar;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                } else if (Singletons.activity.viewPager.getCurrentItem() != 5) {
                } else {
                    View view2 = Singletons.activity.t_progressBar;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                }
                return;
            default:
                AdFragment adFragment = (AdFragment) this.owner;
                // The ad bar hides at 50%, earlier than the 75% used for type 0.
                if (i >= 50) {
                    adFragment.progressBar.setVisibility(8);
                } else {
                    adFragment.progressBar.setVisibility(0);
                }
                return;
        }
    }
}
