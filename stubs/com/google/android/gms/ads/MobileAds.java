// Stand-in for the Google Mobile Ads SDK, not the real one.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /** Loads need nothing from it. */
    public static void initialize(Context context) {
    }

    public static String getVersion() {
        return "23.6.0";
    }
}
