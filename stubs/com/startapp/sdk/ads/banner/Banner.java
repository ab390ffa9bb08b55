// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class Banner extends View {

    private final AdPreferences adPreferences;
    private String adTag;
    private String errorMessage;
    private BannerListener listener;

    public Banner(Context context, AdPreferences adPreferences) {
        super(context);
        this.adPreferences = adPreferences;
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /** Loads an ad of the given size in dp, served as the app's StartAppAd. */
    public void loadAd(int width, int height) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(width * density), Math.round(height * density)));
        new StartAppAd(getContext()).loadAd(StartAppAd.AdMode.AUTOMATIC, adPreferences, new AdEventListener() {

            @Override
            public void onReceiveAd(Ad ad) {
                // Shown at once: the impression follows the load.
                if (listener != null) {
                    listener.onReceiveAd(Banner.this);
                    listener.onImpression(Banner.this);
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                errorMessage = ad.getErrorMessage();
                if (listener != null) {
                    listener.onFailedToReceiveAd(Banner.this);
                }
            }
        });
    }

    public void hideBanner() {
        setVisibility(GONE);
    }
}
