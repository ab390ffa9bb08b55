// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.adsbase;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.Map;

/** An ad loaded for the initialised app; a failed load leaves its error message. */
public abstract class Ad {

    public static final String NO_FILL_MESSAGE = "NO FILL";

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    protected void load(AdEventListener listener) {
        StartAppSDK.requestAd(fields -> {
            errorMessage = fields == null ? NO_FILL_MESSAGE : null;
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
