// Stand-in for the Vungle SDK, not the real one.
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
    private static Context appContext;

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void init(String appId, Context context, InitCallback callback) {
        AdServer.post(() -> {
            if (appId == null || appId.isEmpty()) {
                callback.onError(new VungleException(VungleException.INVALID_APP_ID));
            } else {
                appContext = context.getApplicationContext();
                callback.onSuccess();
            }
        });
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    /**
     * Consent is dropped in this stub, unlike Vungle, which stores it and applies it to later ad
     * requests.
     */
    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        AdServer.post(() -> {
            if (appContext == null) {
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

    /**
     * Plays nothing and ignores settings, reporting start, viewed and end at once, unlike Vungle,
     * which shows a full-screen ad between them.
     */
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

    static VungleBanner takeBanner(String placementId, PlayAdCallback callback) {
        return LOADED.remove(placementId) ? new VungleBanner(appContext, placementId, callback) : null;
    }
}
