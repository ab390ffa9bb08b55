// Stand-in for the Vungle SDK, not the real one.
package com.vungle.warren;

public final class Banners {

    private Banners() {
    }

    public static void loadBanner(String placementId, AdConfig.AdSize size, LoadAdCallback callback) {
        Vungle.load(placementId, callback);
    }

    public static VungleBanner getBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        return Vungle.takeBanner(placementId, size, callback);
    }
}
