// Stand-in for the Google Mobile Ads SDK, not the real one.
package com.google.android.gms.ads;

import adserver.AdServer;
import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Map;

public final class AdLoader {

    private String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private AdListener adListener;

    public void loadAd(AdRequest adRequest) {
        Map<String, String> ad = AdServer.find(adUnitId);
        AdServer.post(() -> {
            if (ad != null) {
                nativeAdLoadedListener.onNativeAdLoaded(new NativeAd(ad));
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    public static final class Builder {

        private final AdLoader adLoader = new AdLoader();

        public Builder(Context context, String adUnitId) {
            adLoader.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener) {
            adLoader.nativeAdLoadedListener = nativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            adLoader.adListener = adListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            // Options are ignored here, unlike Google Mobile Ads, which applies them to the
            // request.
            return this;
        }

        public AdLoader build() {
            return adLoader;
        }
    }
}
