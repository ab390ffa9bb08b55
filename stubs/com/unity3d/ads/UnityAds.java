// Stand-in for the Unity Ads SDK, not the real one.
package com.unity3d.ads;

import adserver.AdServer;
import android.app.Activity;
import android.content.Context;

public final class UnityAds {

    private static boolean initialized;

    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, NO_FILL }

    /**
     * Empty in this stub, unlike Unity Ads, which has show errors such as NOT_READY.
     */
    public enum UnityAdsShowError { }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public static String getVersion() {
        return "4.12.0";
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        AdServer.post(() -> {
            if (gameId == null || gameId.trim().isEmpty()) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Game id is empty");
            } else {
                initialized = true;
                listener.onInitializationComplete();
            }
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        AdServer.post(() -> {
            if (!initialized) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Not initialized");
            } else if (AdServer.find(placementId) == null) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for " + placementId);
            } else {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /**
     * Shows nothing, ignores whether the placement was loaded and reports start then completion at
     * once, unlike Unity Ads, which plays a full-screen ad.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        AdServer.post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
