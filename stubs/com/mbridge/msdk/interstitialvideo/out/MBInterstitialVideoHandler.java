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

    /** The stand-in plays no video, so there is nothing to mute. */
    public void playVideoMute(int muteState) {
    }

    public void load() {
        request(unitId);
    }

    public boolean isReady() {
        return ready;
    }

    /** A user who watches the ad and closes it. */
    public void show() {
        ready = false;
        AdServer.post(() -> {
            listener.onAdShow();
            listener.onLogImpression();
            listener.onAdClose();
        });
    }

    void request(String id) {
        boolean found = AdServer.find(id) != null;
        AdServer.post(() -> {
            ready = found;
            if (found) {
                listener.onVideoLoadSuccess();
            } else {
                listener.onVideoLoadFail("No fill for " + id);
            }
        });
    }
}
