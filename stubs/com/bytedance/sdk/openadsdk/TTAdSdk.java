// Stand-in for the Pangle SDK, not the real one.
package com.bytedance.sdk.openadsdk;

import adserver.AdServer;
import android.content.Context;

public final class TTAdSdk {

    static final int INIT_ERROR_APP_ID = 4000;

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    static boolean initSuccess;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        boolean valid = config.appId != null && !config.appId.isEmpty();
        AdServer.post(() -> {
            if (valid) {
                initSuccess = true;
                callback.success();
            } else {
                callback.fail(INIT_ERROR_APP_ID, "App id is missing");
            }
        });
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface InitCallback {

        void success();

        void fail(int code, String message);
    }
}
