/*
 * Loads a native ad through the StartApp SDK on behalf of the mediation adapter interface. loadAd
 * checks the account and app ids, initializes the SDK with ad preferences built from the extras,
 * disables the splash ad and applies user consent. It then loads a StartAppNativeAd whose
 * StartAppAdListener reports the outcome to the adapter listener. Any exception is reported as an
 * internal error.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.StartAppSdkConfigurator

class StartAppNativeAdapter : MediatedNativeAdapter() {

    companion object {
        /**
         * Whether StartApp return ads are enabled on SDK initialization.
         */
        private const val ENABLE_RETURN_ADS = false
    }

    private val startAppAdapterErrorConverter = StartAppAdapterErrorConverter()
    private val startAppSdkConfigurator = StartAppSdkConfigurator()
    private val adapterInfoProvider = StartAppAdapterInfoProvider()

    /**
     * Holds the native ad from the latest loadAd call; it is replaced on every call that passes
     * validation.
     */
    private var startAppNativeAd: StartAppNativeAd? = null

    /**
     * Provides the `StartAppAdapter` version information.
     */
    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    /**
     * Attempts to load a native ad with the `StartAppAdapter`.
     */
    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = StartAppMediationDataParser(localExtras, serverExtras)
            val identifier = dataParser.parseStartAppIdentifier()
            val accountId = identifier.accountId
            val appId = identifier.appId

            // Both ids must be non-empty; otherwise the load fails as a request error and the SDK
            // is not initialized.
            if (appId.isNullOrEmpty() || accountId.isNullOrEmpty()) {
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    startAppAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
                return
            }

            val requestConfigurator = StartAppRequestParametersConfigurator(dataParser)
            val sdkAdPreferences = requestConfigurator.configureSdkAdPreferences()
            // The same request configurator later builds the native ad preferences, so both draw
            // on the same parsed data.
            StartAppSDK.init(context, accountId, appId, sdkAdPreferences, ENABLE_RETURN_ADS)
            StartAppAd.disableSplash()

            startAppSdkConfigurator.configureUserConsent(context, dataParser)

            val mediatedAdAssetsCreator = StartAppAdAssetsCreator(context)
            startAppNativeAd = StartAppNativeAd(context)

            val nativeAdPreferences = requestConfigurator.configureNativeAdPreferences()
            // The listener gets the same native ad that performs the load, plus the parsed
            // identifier and the assets creator.
            startAppNativeAd?.let { nativeAd ->
                nativeAd.loadAd(
                    nativeAdPreferences, StartAppAdListener(
                        nativeAd,
                        startAppAdapterErrorConverter,
                        mediatedAdAssetsCreator,
                        identifier,
                        mediatedNativeAdapterListener
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from parsing, initialization, consent setup or starting the load ends
            // up here, and only its message is passed on.
            mediatedNativeAdapterListener.onAdFailedToLoad(
                startAppAdapterErrorConverter.convertToInternalError(e.message)
            )
        }
    }
}
