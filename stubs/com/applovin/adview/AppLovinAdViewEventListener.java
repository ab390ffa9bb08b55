// Stand-in for the AppLovin SDK, not the real one.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public interface AppLovinAdViewEventListener {

    void adLeftApplication(AppLovinAd ad, AppLovinAdView adView);
}
