/*
 * Relays Mintegral banner events to the mediation listener, passing the held banner view on
 * success. On failure, the error factory classifies the SDK's text-only error message.
 */
package com.yandex.mobile.ads.mediation.banner

import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory

class MintegralBannerListener(
    private val bannerView: MBBannerView,
    private val adapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val errorFactory: MintegralAdapterErrorFactory
) : BannerAdListener {

    override fun onLoadSuccessed() = adapterListener.onAdLoaded(bannerView)

    /**
     * A null message is allowed here; the factory substitutes a default text and classes the
     * result as an internal error.
     */
    override fun onLoadFailed(errorMsg: String?) =
        adapterListener.onAdFailedToLoad(errorFactory.createLoadError(errorMsg))

    /**
     * The SDK's impression log is taken as the impression signal.
     */
    override fun onLogImpression() = adapterListener.onAdImpression()

    override fun onClick() = adapterListener.onAdClicked()
}
