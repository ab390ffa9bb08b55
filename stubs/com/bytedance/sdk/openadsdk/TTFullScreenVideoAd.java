// Stand-in for the Pangle SDK, not the real one.
package com.bytedance.sdk.openadsdk;

import adserver.AdServer;
import android.app.Activity;

public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener interactionListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    /** Plays the ad to a user who watches it and closes it. */
    public void showFullScreenVideoAd(Activity activity) {
        // The activity is ignored and nothing is drawn, unlike Pangle.
        AdServer.post(() -> {
            if (interactionListener != null) {
                interactionListener.onAdShow();
                interactionListener.onAdClose();
            }
        });
    }

    public interface FullScreenVideoAdInteractionListener {

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();
    }
}
