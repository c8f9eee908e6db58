/*
 * Shows a bundled help page from the app's assets in a WebView with JavaScript and pinch zoom
 * enabled.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.zalrefen.banglatypingpro.R;

/**
 * Help page loaded from assets. The static webView always points at the view from the latest
 * onCreateView() call.
 */
public class HowToFragment extends Fragment {
    public static WebView webView;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_howto, viewGroup, false);
        webView = (WebView) view.findViewById(R.id.webview);
        // Keeps link clicks inside this WebView rather than opening another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Zoom gestures work, but the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // The page comes from the assets folder, so it loads without network access.
        webView.loadUrl("file:///android_asset/HowToWrite.html");
        return view;
    }
}
