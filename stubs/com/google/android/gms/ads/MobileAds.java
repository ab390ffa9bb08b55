// Stand-in for the Google Mobile Ads SDK, not the real one.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private static final VersionInfo VERSION = new VersionInfo(23, 6, 0);

    private MobileAds() {
    }

    /** Nothing to start here: the app id comes from the manifest and loads need nothing more. */
    public static void initialize(Context context) {
    }

    public static VersionInfo getVersion() {
        return VERSION;
    }
}
