/*
 * Bridges StartApp banner callbacks for one Banner to the mediation listener. The View that the
 * SDK passes into each callback is ignored, and the held banner is reported in its place.
 */
package com.yandex.mobile.ads.mediation.banner

import android.view.View
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.banner.BannerListener
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter

class StartAppBannerListener(
    private val banner: Banner,
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter,
    private val mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener
) : BannerListener {

    /**
     * The mediation listener receives the held Banner, not the view from the callback.
     */
    override fun onReceiveAd(view: View) {
        mediatedBannerAdapterListener.onAdLoaded(banner)
    }

    /**
     * The banner's own error message is the only detail available on failure, and the converter
     * always classes it as no fill.
     */
    override fun onFailedToReceiveAd(view: View) {
        mediatedBannerAdapterListener.onAdFailedToLoad(
            startAppAdapterErrorConverter.convertToNoFillError(banner.errorMessage)
        )
    }

    override fun onImpression(view: View) {
        mediatedBannerAdapterListener.onAdImpression()
    }

    override fun onClick(view: View) {
        mediatedBannerAdapterListener.onAdClicked()
    }
}
