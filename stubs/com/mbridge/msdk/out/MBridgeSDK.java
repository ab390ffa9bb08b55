// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.out;

import adserver.AdServer;
import android.content.Context;

import java.util.UUID;

public final class MBridgeSDK {

    private static boolean initialized;

    public static String getSdkVersion() {
        return "16.9.71";
    }

    /**
     * Consent is ignored here; Mintegral records it.
     */
    public static void setConsentStatus(Context context, boolean userConsent) {
    }

    public static void init(Context context, String appId, String appKey, SDKInitStatusListener listener) {
        AdServer.post(() -> {
            if (!appId.isEmpty() && !appKey.isEmpty()) {
                initialized = true;
                listener.onInitSuccess();
            } else {
                listener.onInitFail("appId or appKey is empty");
            }
        });
    }

    public static String getBuyerUid(Context context) {
        return initialized ? UUID.randomUUID().toString() : "";
    }

    public interface SDKInitStatusListener {

        void onInitSuccess();

        void onInitFail(String errorMsg);
    }
}
