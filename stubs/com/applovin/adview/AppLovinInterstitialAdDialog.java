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

    public void showAndRender(AppLovinAd ad) {
        // Displayed and hidden back to back, with nothing on screen and no click or video
        // callbacks, unlike AppLovin.
        AdServer.post(() -> {
            if (adDisplayListener != null) {
                adDisplayListener.adDisplayed(ad);
                adDisplayListener.adHidden(ad);
            }
        });
    }
}
