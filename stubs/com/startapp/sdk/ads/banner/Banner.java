// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.model.AdPreferences;

/** A banner view. The stand-in shows a loaded banner at once, so its impression follows the load. */
public class Banner extends View {

    private String adTag;
    private String errorMessage;
    private BannerListener listener;

    public Banner(Context context, AdPreferences adPreferences) {
        super(context);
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

    /** Loads an ad of the given size in dp. */
    public void loadAd(int width, int height) {
        StartAppSDK.requestAd(fields -> {
            float density = getResources().getDisplayMetrics().density;
            setLayoutParams(new ViewGroup.LayoutParams(Math.round(width * density), Math.round(height * density)));
            errorMessage = fields == null ? Ad.NO_FILL_MESSAGE : null;
            if (listener == null) {
                return;
            }
            if (fields == null) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            listener.onReceiveAd(this);
            if (listener != null) {
                listener.onImpression(this);
            }
        });
    }

    public void hideBanner() {
        setVisibility(GONE);
    }
}
