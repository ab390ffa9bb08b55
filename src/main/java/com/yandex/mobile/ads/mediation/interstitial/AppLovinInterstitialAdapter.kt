/*
 * Adapts AppLovin interstitials to the mediation interface and also loads AppLovin bidder tokens.
 * `loadInterstitial` first applies privacy settings and then obtains the SDK for the parsed SDK
 * key. It creates an interstitial dialog wired to one `AppLovinInterstitialListener` and asks the
 * ad service for an ad, by bid token if one is present and otherwise by zone id. That listener
 * receives this adapter as its `AppLovinLoadListener`, and the loaded ad arrives in
 * `onAppLovinAdLoaded`. `showInterstitial` renders the stored ad in the dialog. `onInvalidate`
 * detaches the dialog's listeners and clears the dialog and ad.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader

class AppLovinInterstitialAdapter : MediatedInterstitialAdapter(), AppLovinLoadListener, MediatedBidderTokenLoader {

    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val appLovinSdkProvider = AppLovinSdkProvider()
    private val appLovinPrivacySettingsConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider = AppLovinAdapterInfoProvider()
    /**
     * Shares the same SDK provider as the ad loading path.
     */
    private val bidderTokenProvider = AppLovinBidderTokenLoader(appLovinSdkProvider)

    /**
     * Filled only by `onAppLovinAdLoaded` and cleared by `onInvalidate`. The ad is held here
     * rather than in the dialog, so showing needs both.
     */
    private var appLovinAd: AppLovinAd? = null
    private var interstitialAdDialog: AppLovinInterstitialAdDialog? = null
    private var zoneId: String? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return appLovinAdapterInfoProvider.adapterInfo
    }

    override fun isLoaded(): Boolean {
        // True only once an ad has arrived and the dialog exists. After `onInvalidate` it is false
        // even though `zoneId` is kept.
        return zoneId != null && interstitialAdDialog != null && appLovinAd != null
    }

    override fun loadBidderToken(
        context: Context,
        extras: MutableMap<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        bidderTokenProvider.loadBidderToken(context, extras, listener)
    }

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = AppLovinMediationDataParser(localExtras, serverExtras)
            // Privacy settings are applied before `getAppLovinSdk`, so they are in place for the
            // SDK used by this load.
            appLovinPrivacySettingsConfigurator.configurePrivacySettings(context, mediationDataParser)

            val appLovinIdentifiers = mediationDataParser.parseAppLovinIdentifiers()

            // A null result means the required identifiers were not found. That is reported as
            // invalid request parameters, and no SDK is obtained.
            if (appLovinIdentifiers != null) {
                val sdkKey = appLovinIdentifiers.sdkKey
                val sdk = appLovinSdkProvider.getAppLovinSdk(context, sdkKey)
                // A single listener object serves as click, display, load and video callback for
                // the dialog. It is also the callback for the ad service request below.
                val listener = AppLovinInterstitialListener(
                    appLovinAdapterErrorFactory,
                    mediatedInterstitialAdapterListener,
                    this,
                )

                zoneId = appLovinIdentifiers.zoneId
                // If `create` returns null the dialog stays null. In that case `isLoaded` remains
                // false and `showInterstitial` does nothing even after an ad loads.
                interstitialAdDialog = AppLovinInterstitialAd.create(sdk, context)?.apply {
                    adClickListener = listener
                    adDisplayListener = listener
                    adLoadListener = listener
                    adVideoPlaybackListener = listener
                }

                val adService = sdk.adService
                val bidToken = mediationDataParser.parseBidId()

                // A bid token takes precedence. For example, with both a zone id and a bid token
                // parsed, only `loadNextAdForAdToken` is called.
                if (bidToken != null) {
                    adService.loadNextAdForAdToken(bidToken, listener)
                } else {
                    adService.loadNextAdForZoneId(zoneId, listener)
                }
            } else {
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                    appLovinAdapterErrorFactory.createInvalidAdRequestParametersError(),
                )
            }
        } catch (e: Exception) {
            mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                appLovinAdapterErrorFactory.createInternalError(e.message),
            )
        }
    }

    /**
     * Called with the loaded ad. A null argument leaves the adapter reporting not loaded.
     */
    override fun onAppLovinAdLoaded(appLovinAd: AppLovinAd?) {
        this.appLovinAd = appLovinAd
    }

    override fun onInvalidate() {
        // Listeners are nulled before the dialog reference is dropped, so the dialog can no longer
        // call back into a stale mediation listener.
        interstitialAdDialog?.apply {
            adClickListener = null
            adDisplayListener = null
            adLoadListener = null
            adVideoPlaybackListener = null
        }
        interstitialAdDialog = null
        appLovinAd = null
    }

    override fun showInterstitial() {
        interstitialAdDialog?.let { adDialog ->
            appLovinAd?.let { ad -> adDialog.showAndRender(ad) }
        }
    }
}
