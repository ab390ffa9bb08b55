// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.adsbase;

import adserver.AdServer;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.Map;

public abstract class Ad {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    /** The ad server's ad for the initialised app; a miss is no fill. */
    protected void load(AdEventListener listener) {
        Map<String, String> fields = AdServer.find(StartAppSDK.appId);
        AdServer.post(() -> {
            errorMessage = fields == null ? "NO FILL" : null;
            onLoaded(fields);
            if (fields == null) {
                listener.onFailedToReceiveAd(this);
            } else {
                listener.onReceiveAd(this);
            }
        });
    }

    protected abstract void onLoaded(Map<String, String> fields);
}
