// Stand-in for the host SDK (the ad SDK that loads these adapters), not the real one.
package com.yandex.mobile.ads.mediation.base;

public interface MediatedBidderTokenLoadListener {

    void onBidderTokenLoaded(String bidderToken);

    void onBidderTokenFailedToLoad(String failureReason);
}
