/*
 * Hosts the in-app browser. onCreateView() inflates the layout, enables JavaScript and pinch zoom
 * on the WebView, attaches a progress client and loads a local start page. The WebView and its
 * default user agent live in static fields, so loadPage() can be called without a fragment
 * reference, as OptionsDialog does for Facebook links. setHasOptionsMenu(true) in onCreate() is
 * what makes the fragment receive onCreateOptionsMenu().
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.zalrefen.banglatypingpro.R;

public class BrowserFragment extends Fragment {
    /**
     * Holds the WebView's default agent, captured in onCreateView(). loadPage() restores it for
     * every non-Facebook URL.
     */
    public static String userAgent;
    public View rootView;
    public static WebView webView;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_browser, menu);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_browser, viewGroup, false);
        webView = (WebView) this.rootView.findViewById(R.id.webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // Type 0 makes the client drive the activity's shared progress bar rather than an
        // AdFragment's.
        webView.setWebChromeClient(new ProgressChromeClient(0, this));
        // Read before the first loadPage() call, so it holds the WebView's own default and not the
        // Facebook override.
        userAgent = webView.getSettings().getUserAgentString();
        loadPage("file:///android_asset/browser/browser.html");
        return this.rootView;
    }

    /**
     * Needs onCreateView() to have run first, since webView is null until then. The agent is set on every
     * load because a Facebook load leaves the override in the settings.
     */
    public static void loadPage(String url) {
        WebSettings settings;
        String agent;
        if (url.contains(".facebook.com")) {
            settings = webView.getSettings();
            agent = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:10.0) Gecko/20100101 Firefox/10.0";
        } else {
            settings = webView.getSettings();
            agent = userAgent;
        }
        settings.setUserAgentString(agent);
        webView.loadUrl(url);
    }
}
