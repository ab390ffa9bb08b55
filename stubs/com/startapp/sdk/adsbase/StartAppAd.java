// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.adsbase;

import adserver.AdServer;
import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

import java.util.Map;

public class StartAppAd extends Ad {

    public enum AdMode { AUTOMATIC }

    private boolean ready;

    public StartAppAd(Context context) {
    }

    /**
     * Empty here; StartApp turns off its splash ad.
     */
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd(AdMode adMode, AdPreferences adPreferences, AdEventListener listener) {
        load(listener);
    }

    @Override
    protected void onLoaded(Map<String, String> fields) {
        ready = fields != null;
    }

    public void showAd(String adTag, AdDisplayListener listener) {
        if (!ready) {
            return;
        }
        ready = false;
        AdServer.post(() -> {
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
    }
}
