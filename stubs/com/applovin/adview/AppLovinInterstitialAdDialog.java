// Stand-in for the AppLovin SDK, not the real one.
package com.applovin.adview;

import adserver.AdServer;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public final class AppLovinInterstitialAdDialog {

    public AppLovinAdClickListener adClickListener;
    public AppLovinAdDisplayListener adDisplayListener;
    public AppLovinAdLoadListener adLoadListener;
    public AppLovinAdVideoPlaybackListener adVideoPlaybackListener;

    /** Shows the ad full screen; the user watches it to the end and closes it. */
    public void showAndRender(AppLovinAd ad) {
        AdServer.post(() -> {
            if (adDisplayListener != null) {
                adDisplayListener.adDisplayed(ad);
            }
            if (adVideoPlaybackListener != null) {
                adVideoPlaybackListener.videoPlaybackBegan(ad);
                adVideoPlaybackListener.videoPlaybackEnded(ad, 100, true);
            }
            if (adDisplayListener != null) {
                adDisplayListener.adHidden(ad);
            }
        });
    }
}
