// Stand-in for the AppLovin SDK, not the real one.
package com.applovin.adview;

import adserver.AdServer;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {

    private AppLovinAdClickListener adClickListener;
    private AppLovinAdDisplayListener adDisplayListener;
    private AppLovinAdViewEventListener adViewEventListener;
    private AppLovinAd ad;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize adSize, Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(adSize.width * density), Math.round(adSize.height * density)));
        // A click opens the ad's landing page, which leaves the app.
        setOnClickListener(view -> {
            if (adClickListener != null) {
                adClickListener.adClicked(ad);
            }
            if (adViewEventListener != null) {
                adViewEventListener.adLeftApplication(ad, this);
            }
        });
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        adClickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        adDisplayListener = listener;
    }

    /**
     * This stub drops the listener, so no load callback is ever delivered through it. In the
     * AppLovin SDK the view keeps this listener and reports ad loads to it.
     */
    public void setAdLoadListener(AppLovinAdLoadListener listener) {
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
        adViewEventListener = listener;
    }

    public void renderAd(AppLovinAd ad) {
        this.ad = ad;
        AdServer.post(() -> {
            if (adDisplayListener != null) {
                adDisplayListener.adDisplayed(ad);
            }
        });
    }

    public void destroy() {
        ad = null;
    }
}
