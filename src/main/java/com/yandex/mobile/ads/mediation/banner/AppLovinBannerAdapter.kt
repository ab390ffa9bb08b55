/*
 * Passes a mediated banner request to an AppLovinAdView and also supplies bidder tokens.
 * loadBanner applies privacy settings from the parsed extras first, then checks the identifiers
 * and size and gets an SDK instance for the sdk key. It then builds a view whose click, display,
 * load and view events all go to one listener object. The ad is fetched by bid token when one was
 * parsed, otherwise by zone id. onInvalidate detaches the four listeners and destroys the view,
 * and exceptions during setup become internal errors.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.applovin.adview.AppLovinAdView
import com.yandex.mobile.ads.mediation.banner.size.AppLovinAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader

class AppLovinBannerAdapter : MediatedBannerAdapter(), MediatedBidderTokenLoader {
    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val appLovinAdSizeConfigurator = AppLovinAdSizeConfigurator()
    private val appLovinSdkProvider = AppLovinSdkProvider()
    private val applovinConsentConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider = AppLovinAdapterInfoProvider()
    /**
     * This uses the same SDK provider instance as banner loading, so token loads and banner loads
     * obtain the SDK the same way.
     */
    private val bidderTokenLoader = AppLovinBidderTokenLoader(appLovinSdkProvider)

    private var appLovinAdView: AppLovinAdView? = null

    public override fun getAdapterInfo(): MediatedAdapterInfo {
        return appLovinAdapterInfoProvider.adapterInfo
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = AppLovinMediationDataParser(localExtras, serverExtras)

            // Privacy settings are applied before the identifier and size check, so they take
            // effect even when the request is then rejected as invalid.
            applovinConsentConfigurator.configurePrivacySettings(context, dataParser)

            val identifiers = dataParser.parseAppLovinIdentifiers()
            val adSize = appLovinAdSizeConfigurator.calculateAdSize(context, dataParser)

            if (adSize == null || identifiers == null) {
                mediatedBannerAdapterListener.onAdFailedToLoad(appLovinAdapterErrorFactory.createInvalidAdRequestParametersError())
                return
            }

            val appLovinSdk = appLovinSdkProvider.getAppLovinSdk(context, identifiers.sdkKey)
            val appLovinAdView = AppLovinAdView(appLovinSdk, adSize, context)
            this.appLovinAdView = appLovinAdView

            // One listener object serves all four view callback slots and is also the load
            // callback given to the ad service below.
            val bannerListener = AppLovinViewBannerListener(
                appLovinAdView, appLovinAdapterErrorFactory, mediatedBannerAdapterListener)

            appLovinAdView.setAdClickListener(bannerListener)
            appLovinAdView.setAdDisplayListener(bannerListener)
            appLovinAdView.setAdLoadListener(bannerListener)
            appLovinAdView.setAdViewEventListener(bannerListener)

            val zoneId = identifiers.zoneId
            val adService = appLovinSdk.adService
            val bidId = dataParser.parseBidId()
            // When a bid id was parsed, the ad is loaded by ad token; when it is null, the zone id
            // from the parsed identifiers is used instead.
            if (bidId != null) {
                adService.loadNextAdForAdToken(bidId, bannerListener)
            } else {
                adService.loadNextAdForZoneId(zoneId, bannerListener)
            }
        } catch (error: Exception) {
            mediatedBannerAdapterListener.onAdFailedToLoad(appLovinAdapterErrorFactory.createInternalError(error.message))
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // The extras and listener are passed unchanged to the shared token loader.
        bidderTokenLoader.loadBidderToken(context, extras, listener)
    }

    override fun onInvalidate() {
        // All listeners are cleared before destroy, and the field is nulled so that a second call
        // does nothing.
        appLovinAdView?.let {
            it.setAdClickListener(null)
            it.setAdDisplayListener(null)
            it.setAdLoadListener(null)
            it.setAdViewEventListener(null)
            it.destroy()
            appLovinAdView = null
        }
    }
}
