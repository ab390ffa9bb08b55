/*
 * Serves as both the load and the play callback for a Vungle interstitial, mapping each Vungle
 * event one-to-one onto the host listener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory

class VungleInterstitialListener(
    private val listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: VungleAdapterErrorFactory,
) : LoadAdCallback, PlayAdCallback {

    override fun onAdLoad(placementId: String) = listener.onInterstitialLoaded()

    /**
     * onError is shared by both callback interfaces, so an error during play is also reported as a
     * failed load.
     */
    override fun onError(placementId: String, exception: VungleException) {
        listener.onInterstitialFailedToLoad(errorFactory.convertVungleError(exception))
    }

    override fun onAdStart(placementId: String) = listener.onInterstitialShown()

    /**
     * onAdViewed, not onAdStart, counts as the impression.
     */
    override fun onAdViewed(placementId: String) = listener.onAdImpression()

    override fun onAdClick(placementId: String) = listener.onInterstitialClicked()

    override fun onAdLeftApplication(placementId: String) = listener.onInterstitialLeftApplication()

    override fun onAdEnd(placementId: String) = listener.onInterstitialDismissed()
}
