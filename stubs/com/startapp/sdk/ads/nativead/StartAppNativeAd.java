// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.Map;

public class StartAppNativeAd extends Ad {

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences nativeAdPreferences, AdEventListener listener) {
        // Preferences are ignored here; StartApp reads the number of ads and more from them.
        load(listener);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }

    @Override
    protected void onLoaded(Map<String, String> fields) {
        if (fields != null) {
            nativeAds.add(new NativeAdDetails(fields));
        }
    }
}
