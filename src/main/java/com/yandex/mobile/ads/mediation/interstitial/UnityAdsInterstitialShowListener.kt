/*
 * Forwards Unity Ads show events for one interstitial to the host listener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

/** The host has no show-failure callback, so a failed show is reported as a failed load. */
class UnityAdsInterstitialShowListener(
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
) : IUnityAdsShowListener {

    private val unityAdsErrorFactory = UnityAdsErrorFactory()

    /**
     * The placement and the SDK error enum are ignored; only the message is used, with a default
     * text when it is null.
     */
    override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(unityAdsErrorFactory.createInternalError(message))
    }

    /**
     * The start of the show counts as both shown and impression.
     */
    override fun onUnityAdsShowStart(placementId: String?) {
        mediatedInterstitialAdapterListener.onInterstitialShown()
        mediatedInterstitialAdapterListener.onAdImpression()
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        mediatedInterstitialAdapterListener.onInterstitialClicked()
    }

    /**
     * Every completion state, whether skipped or completed, ends as a dismissal.
     */
    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }
}
