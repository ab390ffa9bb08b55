/*
 * Passes a mediated banner request to a StartApp Banner. loadBanner checks the identifiers and
 * size and initializes StartAppSDK with the account id, app id and SDK preferences. It then
 * disables the splash ad, applies user consent and creates a Banner whose listener relays events
 * to the mediation listener. The banner is held in a field so onInvalidate can detach its listener
 * and hide it. Automatic impression tracking is turned off, and any exception during setup is
 * reported as an internal error.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.model.AdPreferences
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppIdentifier
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

class StartAppBannerAdapter : MediatedBannerAdapter() {

    private val startAppAdapterErrorConverter = StartAppAdapterErrorConverter()
    private val startAppAdSizeConfigurator = StartAppAdSizeConfigurator()
    private val startAppSdkConfigurator = StartAppSdkConfigurator()
    private val adapterInfoProvider = StartAppAdapterInfoProvider()

    /**
     * Set by configureBanner as soon as the Banner is constructed, and cleared by onInvalidate.
     */
    private var startAppBanner: Banner? = null

    public override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.adapterInfo

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = StartAppMediationDataParser(localExtras, serverExtras)
            val startAppIdentifier = dataParser.parseStartAppIdentifier()
            val appId = startAppIdentifier.appId
            val accountId = startAppIdentifier.accountId
            val adSize = startAppAdSizeConfigurator.calculateAdSize(context, dataParser)

            // Both ids must be non-empty: for example, an appId of "" fails here with a request
            // error before StartAppSDK.init runs.
            if (adSize == null || appId.isNullOrEmpty() || accountId.isNullOrEmpty()) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError(
                        "Invalid ad request parameters"
                    )
                )
                return
            }

            // One configurator supplies two sets of preferences: SDK-wide ones for init and per-ad
            // ones for the Banner.
            val startAppRequestParameterConfigurator = StartAppRequestParametersConfigurator(dataParser)

            // This runs on every load request that passes the check, with the account id passed
            // before the app id.
            StartAppSDK.init(
                context,
                accountId,
                appId,
                startAppRequestParameterConfigurator.configureSdkAdPreferences(),
                ENABLE_RETURN_ADS
            )
            // The splash ad is disabled and consent is applied after init and before the banner is
            // built, so the banner's request follows these settings.
            StartAppAd.disableSplash()
            startAppSdkConfigurator.configureUserConsent(context, dataParser)
            configureBanner(
                context,
                startAppRequestParameterConfigurator.configureAdPreferences(),
                startAppIdentifier,
                mediatedBannerAdapterListener,
                adSize
            )
        } catch (error: Exception) {
            mediatedBannerAdapterListener.onAdFailedToLoad(startAppAdapterErrorConverter.convertToInternalError(error.message))
        }
    }

    override fun onInvalidate() {
        // The listener is detached first and the banner is then hidden; the reference is dropped
        // even when it was already null.
        startAppBanner?.let {
            it.setBannerListener(null)
            it.hideBanner()
        }
        startAppBanner = null
    }

    override fun shouldTrackImpressionAutomatically(): Boolean {
        return TRACK_IMPRESSION_AUTOMATICALLY
    }

    private fun configureBanner(
        context: Context,
        adPreferences: AdPreferences,
        startAppIdentifier: StartAppIdentifier,
        adapterListener: MediatedBannerAdapterListener,
        adSize: AdSize
    ) {
        // The field is assigned before the listener is set and the ad is loaded, so onInvalidate
        // can reach the banner even if a later step throws.
        val banner = Banner(context, adPreferences).also {
            startAppBanner = it
        }
        banner.adTag = startAppIdentifier.tag
        banner.setBannerListener(StartAppBannerListener(
            banner, startAppAdapterErrorConverter, adapterListener))
        // The AdSize's own width and height values are passed directly, without the pixel
        // conversion other adapters apply.
        banner.loadAd(adSize.width, adSize.height)
    }

    companion object {
        /**
         * These fix the return-ads flag passed to StartAppSDK.init and the value returned by
         * shouldTrackImpressionAutomatically.
         */
        private const val ENABLE_RETURN_ADS = false
        private const val TRACK_IMPRESSION_AUTOMATICALLY = false
    }
}
