// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {

    static String appId;

    public static void init(Context context, String accountId, String appId, SDKAdPreferences preferences,
            boolean enableReturnAds) {
        if (accountId == null || accountId.isEmpty() || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("Empty account id or app id");
        }
        StartAppSDK.appId = appId;
    }

    /**
     * Consent is dropped in this stub, unlike StartApp, which records it for later ad requests.
     */
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }

    public static String getVersion() {
        return "5.1.0";
    }
}
