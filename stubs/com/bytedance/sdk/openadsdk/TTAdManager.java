// Stand-in for the Pangle SDK, not the real one.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.UUID;

public class TTAdManager {

    static final String SDK_VERSION = "6.2.0.7";

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** A fresh token from an initialised SDK, null before initialisation. */
    public String getBiddingToken() {
        return TTAdSdk.initSuccess ? UUID.randomUUID().toString() : null;
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }
}
