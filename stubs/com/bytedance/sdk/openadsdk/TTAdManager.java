// Stand-in for the Pangle SDK, not the real one.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.UUID;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public String getBiddingToken() {
        return TTAdSdk.initSuccess ? UUID.randomUUID().toString() : null;
    }

    public String getSDKVersion() {
        return "6.2.0.7";
    }
}
