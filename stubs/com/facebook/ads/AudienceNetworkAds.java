// Stand-in for the Audience Network SDK entry point: initialize only records that it ran.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
