package app.editor;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import compat.ActivityStarter;
import compat.ContextHelper;

public final class UrlOpenWebViewClient extends WebViewClient {
    public final AdFragment fragment;

    public UrlOpenWebViewClient(AdFragment adFragment) {
        super();
        this.fragment = adFragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        try {
            // Only http and https links are sent to an external activity. Returning false lets the
            // WebView load any other scheme itself.
            if (!str.startsWith("http:") && !str.startsWith("https:")) {
                return false;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            androidx.fragment.app.u_2 fragment = this.fragment;
            androidx.fragment.app.w_2 host = fragment.u;
            // A detached fragment throws here. The catch returns true, so the link is dropped.
            if (host == null) {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
            Object lock = ContextHelper.lock;
            ActivityStarter.start(host.c, intent, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
