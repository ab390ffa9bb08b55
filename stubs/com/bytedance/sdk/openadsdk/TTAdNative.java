// Stand-in for the Pangle SDK, not the real one.
package com.bytedance.sdk.openadsdk;

import adserver.AdServer;

public class TTAdNative {

    static final int ERROR_NO_FILL = 20001;

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        String id = adSlot.bidAdm != null ? adSlot.bidAdm : adSlot.codeId;
        boolean filled = AdServer.find(id) != null;
        AdServer.post(() -> {
            if (filled) {
                listener.onFullScreenVideoCached(new TTFullScreenVideoAd());
            } else {
                listener.onError(ERROR_NO_FILL, "No ad to show");
            }
        });
    }

    public interface FullScreenVideoAdListener {

        void onError(int code, String message);

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
