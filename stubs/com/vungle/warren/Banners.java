// Stand-in for the Vungle SDK, not the real one.
package com.vungle.warren;

public final class Banners {

    /**
     * The size is ignored in this stub, unlike Vungle, which loads a banner of that size.
     */
    public static void loadBanner(String placementId, AdConfig.AdSize size, LoadAdCallback callback) {
        Vungle.loadAd(placementId, callback);
    }

    public static VungleBanner getBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        return Vungle.takeBanner(placementId, callback);
    }
}
