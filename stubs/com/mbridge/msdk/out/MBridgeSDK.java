// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.out;

import adserver.AdServer;
import android.content.Context;

import java.util.UUID;

public final class MBridgeSDK {

    private static final String SDK_VERSION = "16.9.71";
    private static boolean initialized;
    private static boolean consent;

    private MBridgeSDK() {
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static void setConsentStatus(Context context, boolean userConsent) {
        consent = userConsent;
    }

    public static void init(Context context, String appId, String appKey, SDKInitStatusListener listener) {
        boolean valid = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        AdServer.post(() -> {
            if (valid) {
                initialized = true;
                listener.onInitSuccess();
            } else {
                listener.onInitFail("appId or appKey is empty");
            }
        });
    }

    /** The token for a bidding request: empty until the SDK is initialised. */
    public static String getBuyerUid(Context context) {
        return initialized ? UUID.randomUUID().toString() : "";
    }

    public interface SDKInitStatusListener {

        void onInitSuccess();

        void onInitFail(String errorMsg);
    }
}
