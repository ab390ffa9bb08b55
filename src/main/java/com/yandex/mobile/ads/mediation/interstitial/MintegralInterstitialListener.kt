/*
 * Forwards Mintegral interstitial video events to the host listener; a load failure's message,
 * possibly null, goes through the error factory.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory

class MintegralInterstitialListener(
    private val listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    private val errorFactory: MintegralAdapterErrorFactory
) : InterstitialVideoListener {

    override fun onVideoLoadSuccess() = listener.onInterstitialLoaded()

    override fun onVideoLoadFail(errorMsg: String?) =
        listener.onInterstitialFailedToLoad(errorFactory.createLoadError(errorMsg))

    override fun onAdShow() = listener.onInterstitialShown()

    /**
     * onLogImpression, not onAdShow, is what counts as the impression.
     */
    override fun onLogImpression() = listener.onAdImpression()

    override fun onAdClose() = listener.onInterstitialDismissed()
}
