// Stand-in for the AppLovin SDK, not the real one.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {

    /**
     * Consent is dropped here; AppLovin stores it.
     */
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }
}
