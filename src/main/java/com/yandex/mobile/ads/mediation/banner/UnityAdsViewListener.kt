/*
 * Turns Unity BannerView events into mediation banner callbacks. The loaded view is the one the
 * SDK passes in, so this listener holds no view of its own and can relay for whichever banner
 * calls it.
 */
package com.yandex.mobile.ads.mediation.banner

import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory

class UnityAdsViewListener(
    private val mediatedBannerAdapterListener: MediatedBannerAdapterListener,
    private val unityErrorFactory: UnityAdsErrorFactory,
) : BannerView.IListener {

    override fun onBannerLoaded(bannerView: BannerView) {
        mediatedBannerAdapterListener.onAdLoaded(bannerView)
    }

    override fun onBannerClick(bannerView: BannerView) {
        mediatedBannerAdapterListener.onAdClicked()
    }

    /**
     * Unity's error info is translated by the error factory before it reaches the mediation
     * listener.
     */
    override fun onBannerFailedToLoad(bannerView: BannerView, errorInfo: BannerErrorInfo) {
        mediatedBannerAdapterListener.onAdFailedToLoad(unityErrorFactory.createBannerError(errorInfo))
    }

    override fun onBannerLeftApplication(bannerView: BannerView) {
        mediatedBannerAdapterListener.onAdLeftApplication()
    }
}
