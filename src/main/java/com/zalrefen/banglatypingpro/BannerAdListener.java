/*
 * Passed to the banner ad view so that its load, click and impression callbacks reach logcat.
 * Nothing else reacts to them.
 */
package com.zalrefen.banglatypingpro;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Logs the banner's load result, clicks and impressions.
 */
public final class BannerAdListener implements AdListener {
    private static final String TAG = "TAG_BannerAd";

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Failures log at error level with the library's message. The other callbacks log at debug
        // level under the same tag.
        Log.e(TAG, "Banner failed to load: " + adError.getErrorMessage());
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d(TAG, "Banner loaded");
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d(TAG, "Banner clicked");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d(TAG, "Banner impression logged");
    }
}
