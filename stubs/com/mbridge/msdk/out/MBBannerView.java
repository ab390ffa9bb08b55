// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.out;

import adserver.AdServer;
import android.content.Context;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {

    private String unitId;
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.unitId = unitId;
        setLayoutParams(new LayoutParams(size.width, size.height));
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        request(unitId);
    }

    public void loadFromBid(String bidId) {
        request(bidId);
    }

    public void release() {
        // Only the listener is dropped, so a pending load ends silently; Mintegral also frees the
        // view.
        listener = null;
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            listener.onClick();
        }
        return super.performClick();
    }

    private void request(String id) {
        AdServer.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdServer.find(id) != null) {
                listener.onLoadSuccessed();
                listener.onLogImpression();
            } else {
                listener.onLoadFailed("No fill for " + id);
            }
        });
    }
}
