/*
 * Shows a loaded Unity Ads fullscreen ad for one placement, sending its events to the show
 * listener given at construction.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityAdsFullscreenPresenter(
    private val placementId: String,
    private val showListener: IUnityAdsShowListener,
) {

    /** A placement's ad is shown once; it is not ready again until its next load. */
    fun present(activity: Activity) {
        // The controller is told before the SDK call, so its record changes even if the show later
        // fails.
        UnityAdsController.getInstance(UnityAdsErrorFactory()).onAdShown(placementId)
        UnityAds.show(activity, placementId, showListener)
    }
}
