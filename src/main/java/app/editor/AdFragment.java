/*
 * Shows one web page in a WebView that is built fresh in each onCreateView. Link taps go to
 * UrlOpenWebViewClient, and a ProgressChromeClient is created with the constant 1 and this
 * fragment. The page is either a remote URL or an HTML asset bundled with the app, depending on
 * MainActivity.connectionState.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.zalrefen.banglatypingpro.MainActivity;
import com.zalrefen.banglatypingpro.R;

public class AdFragment extends Fragment {
    /**
     * Static, so other classes can reach the most recent view's WebView; each onCreateView
     * overwrites it with the newly inflated one.
     */
    public static WebView webView;
    public ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.ad_view, viewGroup, false);
        WebView webView2 = (WebView) inflate.findViewById(R.id.webview);
        webView = webView2;
        webView2.setWebViewClient(new UrlOpenWebViewClient(this));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
        // The progress bar is looked up before the chrome client that is handed this fragment is
        // attached, and before any load starts.
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.myProgressBar);
        webView.setWebChromeClient(new ProgressChromeClient(1, this));
        // Every request from this view sends this fixed desktop-browser user-agent string instead
        // of the WebView default.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
        // Only a connectionState of exactly 1 loads the remote page; any other value loads the
        // bundled asset file.
        if (MainActivity.connectionState == 1) {
            webView.loadUrl("https://app.example/apps/typing/MyAd.php");
        } else {
            webView.loadUrl("file:///android_asset/MyAd.html");
        }
        return inflate;
    }
}
