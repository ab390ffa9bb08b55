/*
 * Passes a banner request from the mediation layer to a Google Mobile Ads AdView. loadBanner
 * parses the extras and checks the ad unit id and size, then initializes MobileAds. It then builds
 * an AdView, configures it and loads it, with a listener that reports results to the mediation
 * listener. Any exception during setup is reported as an internal load failure instead of being
 * thrown to the caller.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AdMobAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

class AdMobBannerAdapter : MediatedBannerAdapter() {

    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()
    private val adapterInfoProvider = AdMobAdapterInfoProvider()
    private val adMobAdSizeConfigurator = AdMobAdSizeConfigurator()

    private var adView: AdView? = null

    public override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.adapterInfo

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = AdMobMediationDataParser(localExtras, serverExtras)
            val adUnitId = dataParser.parseAdUnitId()
            val adSize = adMobAdSizeConfigurator.calculateAdSize(context, dataParser)

            // A missing size or a null or empty ad unit id fails the request before MobileAds is
            // initialized.
            if (adSize == null || adUnitId.isNullOrEmpty()) {
                mediatedBannerAdapterListener.onAdFailedToLoad(adMobAdapterErrorConverter.convertToRequestError(
                    "Invalid ad request parameters"))
                return
            }

            MobileAds.initialize(context)
            val admobRequest = AdMobRequestParametersConfigurator(dataParser).configureRequestParameters()

            val adView = AdView(context)
            // The view is stored before loadAd, so onInvalidate can reach it while the request is
            // still pending.
            this.adView = adView

            adView.adSize = adSize
            adView.adUnitId = adUnitId
            adView.adListener = AdMobAdViewListener(adView, adMobAdapterErrorConverter, mediatedBannerAdapterListener)
            adView.loadAd(admobRequest)
        } catch (error: Exception) {
            mediatedBannerAdapterListener.onAdFailedToLoad(
                adMobAdapterErrorConverter.convertToInternalError(error.message))
        }
    }

    override fun onInvalidate() {
        (adView?.adListener as? AdMobAdViewListener)?.invalidate()
        adView?.destroy()
    }

    /**
     * Always false, which opts this adapter out of automatic impression tracking.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean {
        return false
    }
}
