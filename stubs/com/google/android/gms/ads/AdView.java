// Stand-in for the Google Mobile Ads SDK, not the real one.
package com.google.android.gms.ads;

import adserver.AdServer;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A filled ad is shown at once, so its impression follows the load. */
    public void loadAd(AdRequest adRequest) {
        Map<String, String> ad = AdServer.find(adUnitId);
        AdServer.post(() -> {
            if (destroyed) {
                return;
            }
            if (ad == null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            } else {
                loaded = true;
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public boolean performClick() {
        if (loaded && !destroyed) {
            adListener.onAdClicked();
        }
        return super.performClick();
    }
}
