// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.interstitialvideo.out;

import adserver.AdServer;
import android.content.Context;

public class MBInterstitialVideoHandler {

    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; Mintegral applies the mute state.
     */
    public void playVideoMute(int muteState) {
    }

    public void load() {
        request(unitId);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        AdServer.post(() -> {
            listener.onAdShow();
            listener.onLogImpression();
            listener.onAdClose();
        });
    }

    void request(String id) {
        AdServer.post(() -> {
            ready = AdServer.find(id) != null;
            if (ready) {
                listener.onVideoLoadSuccess();
            } else {
                listener.onVideoLoadFail("No fill for " + id);
            }
        });
    }
}
