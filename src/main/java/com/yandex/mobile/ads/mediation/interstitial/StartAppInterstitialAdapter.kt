/*
 * Loads a StartApp interstitial through the StartApp SDK and shows it on request. loadInterstitial
 * checks the app and account ids, initialises the SDK with return ads turned off, disables the
 * splash and automatic interstitials, applies user consent, then creates a StartAppAd and loads it
 * in automatic mode with a StartAppInterstitialListener. showInterstitial reuses that listener and
 * the tag parsed at load time. isLoaded reflects the ad's own ready state.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

class StartAppInterstitialAdapter : MediatedInterstitialAdapter() {
    /**
     * Null before a load and after onInvalidate; isLoaded returns false while it is null.
     */
    private var startAppAd: StartAppAd? = null
    private var startAppInterstitialListener: StartAppInterstitialListener? = null
    private val startAppAdapterErrorConverter = StartAppAdapterErrorConverter()
    private val startAppSdkConfigurator = StartAppSdkConfigurator()
    private val adapterInfoProvider = StartAppAdapterInfoProvider()
    /**
     * Parsed during load and passed to showAd.
     */
    private var tag: String? = null

    override fun getAdapterInfo() = adapterInfoProvider.adapterInfo

    override fun isLoaded() = startAppAd?.isReady ?: false

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val parser = StartAppMediationDataParser(localExtras, serverExtras)

            val startAppIdentifier = parser.parseStartAppIdentifier()
            val appId = startAppIdentifier.appId
            val accountId = startAppIdentifier.accountId
            // A null or empty id is reported as a request error before the SDK is touched.
            if (appId.isNullOrEmpty() || accountId.isNullOrEmpty()) {
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                    startAppAdapterErrorConverter
                        .convertToRequestError("Invalid ad request parameters")
                )
                return;
            }
            // Stored only after the ids pass validation.
            tag = startAppIdentifier.tag

            val configurator = StartAppRequestParametersConfigurator(parser)

            // The SDK is initialised again on every load call, using the parsed account and app
            // ids.
            StartAppSDK.init(
                context,
                accountId,
                appId,
                configurator.configureSdkAdPreferences(),
                ENABLE_RETURN_ADS
            )
            // Turns off the SDK's splash and automatic interstitial behaviour before any ad is
            // loaded.
            StartAppAd.disableSplash()
            StartAppAd.disableAutoInterstitial()

            // Consent is applied after SDK init and before the ad is created and loaded.
            startAppSdkConfigurator.configureUserConsent(context, parser)

            val adMode = StartAppAd.AdMode.AUTOMATIC

            val startAppAdPreferences = configurator.configureAdPreferences()

            startAppInterstitialListener = StartAppInterstitialListener(
                startAppAdapterErrorConverter,
                mediatedInterstitialAdapterListener
            )

            // Each load creates a new StartAppAd that replaces any previous one.
            startAppAd = StartAppAd(context)
            startAppAd?.loadAd(
                adMode,
                startAppAdPreferences,
                startAppInterstitialListener
            )
        } catch (adapterError: Exception) {
            // Any exception, including one from SDK init, is reported as an internal error
            // carrying its message.
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                startAppAdapterErrorConverter.convertToInternalError(adapterError.message)
            )
        }
    }

    override fun onInvalidate() {
        // Only the ad is dropped; the listener and tag stay until the next load replaces them.
        startAppAd = null
    }

    override fun showInterstitial() {
        // Does nothing when no ad has been created or after onInvalidate.
        startAppAd?.showAd(tag, startAppInterstitialListener)
    }

    companion object {
        /*
         * Return-ads flag passed to StartAppSDK.init.
         */
        private const val ENABLE_RETURN_ADS = false

    }
}
