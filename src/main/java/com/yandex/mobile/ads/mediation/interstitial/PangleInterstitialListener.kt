/*
 * Serves as both the Pangle load listener and the shown ad's interaction listener for one
 * interstitial. A cached ad goes to the LoadedAdConsumer before the host is told it loaded, so the
 * ad is ready whenever the host asks to show it. A show event reports shown and impression
 * together.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.yandex.mobile.ads.mediation.base.PangleAdapterErrorFactory

class PangleInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: PangleAdapterErrorFactory,
    private val loadedAdConsumer: LoadedAdConsumer
) : TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    /**
     * Pangle's code and message together determine the host error.
     */
    override fun onError(code: Int, message: String) {
        adapterListener.onInterstitialFailedToLoad(errorFactory.convertPangleError(code, message))
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
        loadedAdConsumer.onAdLoadedAndCached(ad)
        adapterListener.onInterstitialLoaded()
    }

    override fun onAdShow() {
        adapterListener.onInterstitialShown()
        adapterListener.onAdImpression()
    }

    override fun onAdVideoBarClick() {
        adapterListener.onInterstitialClicked()
    }

    override fun onAdClose() {
        adapterListener.onInterstitialDismissed()
    }

    /**
     * Receives the ad only once its video is cached, not when it is merely loaded.
     */
    interface LoadedAdConsumer {

        fun onAdLoadedAndCached(ad: TTFullScreenVideoAd)
    }
}
