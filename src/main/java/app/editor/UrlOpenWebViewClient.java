/*
 * Sends each http or https link tapped in AdFragment's WebView to another app via an ACTION_VIEW
 * intent, and lets the WebView load other schemes itself.
 */
package app.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public final class UrlOpenWebViewClient extends WebViewClient {
    public final AdFragment fragment;

    public UrlOpenWebViewClient(AdFragment adFragment) {
        super();
        this.fragment = adFragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        try {
            // The prefix check is case-sensitive, so "HTTP:" is treated as a non-web scheme and
            // the WebView loads it.
            if (!str.startsWith("http:") && !str.startsWith("https:")) {
                return false;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            Fragment fragment = this.fragment;
            Context context = fragment.getContext();
            // A detached fragment has no context. The exception is caught below and true is still
            // returned, so the WebView loads nothing.
            if (context == null) {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
            ContextCompat.startActivity(context, intent, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
