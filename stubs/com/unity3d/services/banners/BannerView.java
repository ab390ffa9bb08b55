// Stand-in for the Unity Ads SDK, not the real one.
package com.unity3d.services.banners;

import adserver.AdServer;
import android.app.Activity;
import com.unity3d.ads.UnityAds;
import android.view.View;

/**
 * A plain View in this stub, unlike Unity Ads, where BannerView is a RelativeLayout.
 */
public class BannerView extends View {

    private final String placementId;
    public final UnityBannerSize size;
    public IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
        // A click opens the ad's page outside the app.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onBannerClick(this);
                listener.onBannerLeftApplication(this);
            }
        });
    }

    public void load() {
        AdServer.post(() -> {
            if (listener == null) {
                return;
            }
            if (!UnityAds.isInitialized()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("Not initialized", BannerErrorCode.NATIVE_ERROR));
            } else if (AdServer.find(placementId) == null) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for " + placementId, BannerErrorCode.NO_FILL));
            } else {
                listener.onBannerLoaded(this);
            }
        });
    }

    /**
     * Only drops the listener in this stub, while Unity Ads' destroy also frees the banner.
     */
    public void destroy() {
        listener = null;
    }

    public interface IListener {

        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
