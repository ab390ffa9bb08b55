/*
 * Serves as both the load callback and the play callback for one Vungle banner placement. On load,
 * it fetches the banner view at the configured size, offers it to the consumer, and reports it.
 * Play events are turned into impression, click and leave-application callbacks.
 */
package com.yandex.mobile.ads.mediation.banner

import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory

class VungleBannerListener(
    private val listener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val errorFactory: VungleAdapterErrorFactory,
    private val adViewConsumer: AdViewConsumer,
    private val adSize: AdConfig.AdSize,
) : LoadAdCallback, PlayAdCallback {

    override fun onAdLoad(placementId: String) {
        // Passing this as the play callback routes the banner's later play events back into this
        // same listener.
        val banner = Banners.getBanner(placementId, adSize, this)
        if (banner != null) {
            // The view is reported as loaded only when the consumer accepts it. If the consumer
            // refuses, neither a load nor a failure callback is sent.
            if (adViewConsumer.adViewReceived(banner)) listener.onAdLoaded(banner)
        } else {
            // A load success that yields no retrievable banner is reported as an internal error.
            listener.onAdFailedToLoad(errorFactory.createInternalError("Loaded banner is not available"))
        }
    }

    override fun onError(placementId: String, exception: VungleException) {
        listener.onAdFailedToLoad(errorFactory.convertVungleError(exception))
    }

    /**
     * The start and end of play have no mediation counterpart, so both are no-ops.
     */
    override fun onAdStart(placementId: String) = Unit

    override fun onAdViewed(placementId: String) = listener.onAdImpression()

    override fun onAdClick(placementId: String) = listener.onAdClicked()

    override fun onAdLeftApplication(placementId: String) = listener.onAdLeftApplication()

    override fun onAdEnd(placementId: String) = Unit

    /**
     * Receives the fetched banner before anything is reported, and its Boolean answer decides
     * whether the load is reported at all.
     */
    interface AdViewConsumer {
        fun adViewReceived(adView: VungleBanner): Boolean
    }
}
