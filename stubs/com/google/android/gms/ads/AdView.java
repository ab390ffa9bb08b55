// Stand-in for the Google Mobile Ads SDK, not the real one.
package com.google.android.gms.ads;

import adserver.AdServer;
import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest adRequest) {
        boolean filled = AdServer.find(adUnitId) != null;
        AdServer.post(() -> {
            if (filled) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    /**
     * Empty here; Google's AdView frees its resources.
     */
    public void destroy() {
    }

    @Override
    public boolean performClick() {
        adListener.onAdClicked();
        return super.performClick();
    }
}
