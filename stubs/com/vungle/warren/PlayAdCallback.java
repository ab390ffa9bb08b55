// Stand-in for the Vungle SDK, not the real one.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * This stub lacks Vungle's onAdRewarded callback.
 */
public interface PlayAdCallback {

    void onAdStart(String placementId);

    void onAdViewed(String placementId);

    void onAdClick(String placementId);

    void onAdLeftApplication(String placementId);

    void onAdEnd(String placementId);

    void onError(String placementId, VungleException exception);
}
