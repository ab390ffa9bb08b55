// Stand-in for the Google Mobile Ads SDK, not the real one.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /**
     * Empty here; Google's starts the SDK.
     */
    public static void initialize(Context context) {
    }

    public static String getVersion() {
        return "23.6.0";
    }
}
