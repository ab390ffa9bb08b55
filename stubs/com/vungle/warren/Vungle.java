// Stand-in for the Vungle SDK, not the real one: serves the ads of the stand-in ad server.
package com.vungle.warren;

import adserver.AdServer;
import android.content.Context;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public final class Vungle {

    public enum Consent { OPTED_IN, OPTED_OUT }

    private static final String SDK_VERSION = "6.12.1";
    private static final Set<String> LOADED = new HashSet<>();
    private static boolean initialized;
    private static Context appContext;
    private static Consent consent;

    private Vungle() {
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void init(String appId, Context context, InitCallback callback) {
        AdServer.post(() -> {
            if (appId == null || appId.isEmpty()) {
                callback.onError(new VungleException(VungleException.INVALID_APP_ID));
            } else {
                appContext = context.getApplicationContext();
                initialized = true;
                callback.onSuccess();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
        consent = status;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        load(placementId, callback);
    }

    static void load(String placementId, LoadAdCallback callback) {
        AdServer.post(() -> {
            if (!initialized) {
                callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INITIALIZED));
            } else if (AdServer.find(placementId) == null) {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            } else {
                LOADED.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return LOADED.contains(placementId);
    }

    /** Plays the loaded ad once, as for a user who watches it and closes it. */
    public static void playAd(String placementId, AdConfig settings, PlayAdCallback callback) {
        AdServer.post(() -> {
            if (!LOADED.remove(placementId)) {
                callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY));
                return;
            }
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            callback.onAdEnd(placementId);
        });
    }

    /** The loaded banner ad for the placement, taken out of the loaded ads; null when none. */
    static VungleBanner takeBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        return LOADED.remove(placementId) ? new VungleBanner(appContext, placementId, size, callback) : null;
    }
}
