// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.adsbase;

import adserver.AdServer;
import android.content.Context;

import java.util.Map;
import java.util.function.Consumer;

public final class StartAppSDK {

    private static final String VERSION = "5.1.0";

    private static String initializedAppId;
    private static Boolean userConsent;

    private StartAppSDK() {
    }

    public static void init(Context context, String accountId, String appId, SDKAdPreferences preferences,
            boolean enableReturnAds) {
        if (accountId == null || accountId.isEmpty() || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("StartApp SDK: account id and app id must not be empty");
        }
        initializedAppId = appId;
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        userConsent = enabled;
    }

    public static String getVersion() {
        return VERSION;
    }

    /** Stand-in only: the ad server's ad for the initialised app (null: no fill), posted to the main looper. */
    public static void requestAd(Consumer<Map<String, String>> result) {
        String appId = initializedAppId;
        AdServer.post(() -> result.accept(AdServer.find(appId)));
    }
}
