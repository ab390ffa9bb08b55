/*
 * Loads a native ad through the Google Mobile Ads SDK on behalf of the mediation adapter
 * interface. loadAd validates the ad unit id, initializes MobileAds and builds an AdRequest from
 * the parsed extras. It then builds an AdLoader whose native ad listener and ad listener both
 * report to the given adapter listener. Any exception along the way is reported as an internal
 * error instead of propagating.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.AdMobAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo

class AdMobNativeAdapter : MediatedNativeAdapter() {

    companion object {
        /**
         * Passed to setRequestMultipleImages, so only a single image is requested for each image
         * asset.
         */
        private const val LOAD_MULTIPLE_IMAGES = false
        /**
         * By default, the Google Mobile Ads SDK resolves asset URLs to remote resources and loads
         * images for native ads automatically.
         *
         * If you wish to override this default behavior and handle resolving and loading asset
         * resources, please disable the automatic resolution of URLs.
         */
        private const val LOAD_IMAGES_MANUALLY = false
    }

    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()
    private val adapterInfoProvider = AdMobAdapterInfoProvider()

    /**
     * Holds the most recently built loader after loadAd returns; each call replaces it.
     */
    private var nativeAdLoader: AdLoader? = null

    /**
     * Provides the `AdMobAdapter` version information.
     */
    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    /**
     * Attempts to load a native ad with the `AdMobAdapter`.
     */
    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = AdMobMediationDataParser(localExtras, serverExtras)
            val adUnitId = dataParser.parseAdUnitId()
            // A null or empty ad unit id fails the load as a request error, and the method returns
            // before the SDK is initialized or any request is built.
            if (adUnitId.isNullOrEmpty()) {
                mediatedNativeAdapterListener.onAdFailedToLoad(
                    adMobAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
                return
            }

            MobileAds.initialize(context)
            val adRequest: AdRequest = AdMobRequestParametersConfigurator(dataParser)
                .configureRequestParameters()

            val mediatedAdAssetsCreator = AdMobMediatedAdAssetsCreator()

            // The ad choices placement and media aspect ratio come from the parsed extras, while
            // image URL handling and multiple images stay fixed by the companion constants.
            nativeAdLoader = AdLoader.Builder(context, adUnitId)
                .forNativeAd(
                    AdMobAdLoadedListener(
                        mediatedAdAssetsCreator,
                        dataParser,
                        mediatedNativeAdapterListener
                    )
                )
                .withAdListener(
                    AdMobAdListener(adMobAdapterErrorConverter, mediatedNativeAdapterListener)
                )
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(dataParser.parseAdChoicesPlacement())
                        .setReturnUrlsForImageAssets(LOAD_IMAGES_MANUALLY)
                        .setRequestMultipleImages(LOAD_MULTIPLE_IMAGES)
                        .setMediaAspectRatio(dataParser.parseMediaAspectRatio())
                        .build()
                )
                .build()
            // This is a safe call because nativeAdLoader is a mutable property; it was assigned
            // just above, so the request is sent.
            nativeAdLoader?.loadAd(adRequest)
        } catch (e: Exception) {
            // Exceptions from parsing, initialization or building the loader end up here, and only
            // their message is passed on.
            mediatedNativeAdapterListener.onAdFailedToLoad(
                adMobAdapterErrorConverter.convertToInternalError(e.message)
            )
        }
    }
}
