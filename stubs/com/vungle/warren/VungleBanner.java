// Stand-in for the Vungle SDK, not the real one.
package com.vungle.warren;

import adserver.AdServer;
import android.content.Context;
import android.widget.FrameLayout;

/** Starts playing when created; reports a click on `performClick()` until destroyed. */
public class VungleBanner extends FrameLayout {

    private final String placementId;
    private PlayAdCallback callback;

    VungleBanner(Context context, String placementId, PlayAdCallback callback) {
        super(context);
        this.placementId = placementId;
        this.callback = callback;
        AdServer.post(() -> {
            if (this.callback != null) {
                this.callback.onAdStart(placementId);
                this.callback.onAdViewed(placementId);
            }
        });
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (callback != null) {
            callback.onAdClick(placementId);
            callback.onAdLeftApplication(placementId);
        }
        return handled;
    }

    /**
     * Only silences callbacks in this stub, while Vungle's destroyAd also stops and releases the
     * banner.
     */
    public void destroyAd() {
        callback = null;
    }
}
