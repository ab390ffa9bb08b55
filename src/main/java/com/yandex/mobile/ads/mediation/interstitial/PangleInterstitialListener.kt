package com.yandex.mobile.ads.mediation.interstitial

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.yandex.mobile.ads.mediation.base.PangleAdapterErrorFactory

/**
 * Listens to the full-screen video load and then to the shown ad. The ad counts as loaded once
 * it is cached, when it is handed to loadedAdConsumer.
 */
class PangleInterstitialListener(
    private val adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: PangleAdapterErrorFactory,
    private val loadedAdConsumer: LoadedAdConsumer
) : TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onError(code: Int, message: String) {
        adapterListener.onInterstitialFailedToLoad(errorFactory.convertPangleError(code, message))
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) = Unit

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

    interface LoadedAdConsumer {

        fun onAdLoadedAndCached(ad: TTFullScreenVideoAd)
    }
}
