// Stand-in for the Pangle SDK, not the real one.
package com.bytedance.sdk.openadsdk;

import adserver.AdServer;

public class TTAdNative {

    static final int ERROR_NO_FILL = 20001;

    /** Serves the ad stored under the slot's bid, or under its code id when there is no bid. */
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        String id = adSlot.getBidAdm() != null ? adSlot.getBidAdm() : adSlot.getCodeId();
        boolean filled = AdServer.find(id) != null;
        AdServer.post(() -> {
            if (filled) {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            } else {
                listener.onError(ERROR_NO_FILL, "No ad to show");
            }
        });
    }

    public interface FullScreenVideoAdListener {

        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
