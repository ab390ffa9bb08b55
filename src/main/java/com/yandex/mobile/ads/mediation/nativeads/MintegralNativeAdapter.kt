/*
 * Loads Mintegral native ads and supplies Mintegral bidder tokens for the mediation adapter
 * interface. loadAd parses the identifiers, consent and bid id, then starts MintegralInitializer
 * with a listener. Only on successful initialization does loadNativeAd fetch the SDK's native
 * properties, adjust them, create the native ad and start loading it with a
 * MintegralNativeListener. The collaborators are constructor parameters with defaults, so they can
 * be replaced. The class keeps no mutable state, so each load runs only on the values captured in
 * its init listener.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import com.mbridge.msdk.out.MBNativeHandler
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralIdentifiers
import com.yandex.mobile.ads.mediation.base.MintegralInitializer
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAdProvider

class MintegralNativeAdapter(
    private val errorFactory: MintegralAdapterErrorFactory = MintegralAdapterErrorFactory(),
    private val adapterInfoProvider: MintegralAdapterInfoProvider = MintegralAdapterInfoProvider(),
    private val bidderTokenLoader: MintegralBidderTokenLoader = MintegralBidderTokenLoader(),
    private val mbCommonNativeAdProvider: MBCommonNativeAdProvider = MBCommonNativeAdProvider()
) : MediatedNativeAdapter(), MediatedBidderTokenLoader {

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val dataParser = MintegralMediationDataParser(localExtras, serverExtras)
        try {
            val mintegralParams = dataParser.parseMintegralIdentifiers()
            // Missing identifiers fail the load with an invalid-parameters error, and the SDK is
            // never initialized.
            if (mintegralParams != null) {
                val consent = dataParser.parseUserConsent()
                val initListener = createInitListener(
                    context, mintegralParams, mediatedNativeAdapterListener, dataParser.parseBidId()
                )
                MintegralInitializer.init(
                    context, mintegralParams.appId, mintegralParams.appKey, consent, initListener
                )
            } else {
                mediatedNativeAdapterListener.onAdFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (e: Exception) {
            // Every exception thrown while parsing or starting initialization is reported as an
            // init failure, with a fixed message used when the exception has none.
            mediatedNativeAdapterListener.onAdFailedToLoad(
                errorFactory.createFailedToInitError(e.message ?: "Failed to load ad")
            )
        }
    }

    private fun createInitListener(
        context: Context,
        mintegralIdentifiers: MintegralIdentifiers,
        adapterListener: MediatedNativeAdapterListener,
        bidId: String?
    ): MintegralInitializer.MintegralInitializerListener {
        return object : MintegralInitializer.MintegralInitializerListener {
            override fun onInitializeSuccess() {
                // The bid id parsed in loadAd is passed through unchanged and may be null.
                loadNativeAd(
                    context = context,
                    placementId = mintegralIdentifiers.placementId,
                    adUnitId = mintegralIdentifiers.adUnitId,
                    adapterListener = adapterListener,
                    bid = bidId
                )
            }

            override fun onInitializeFailure(errorMessage: String?) {
                adapterListener.onAdFailedToLoad(
                    errorFactory.createFailedToInitError(
                        errorMessage
                            ?: "Failed to initialize Mintegral SDK"
                    )
                )
            }
        }
    }

    private fun loadNativeAd(
        context: Context,
        placementId: String,
        adUnitId: String,
        adapterListener: MediatedNativeAdapterListener,
        bid: String?
    ) {
        val properties = MBNativeHandler.getNativeProperties(placementId, adUnitId)
        val configuredProperties = configure(properties)
        // The listener is given the native ad itself as well as the adapter listener, and it is
        // attached before load() starts the request.
        val nativeAd = mbCommonNativeAdProvider.provideMbNativeAd(context, configuredProperties, bid)
        nativeAd.setAdListener(MintegralNativeListener(adapterListener, errorFactory, nativeAd))
        nativeAd.load()
    }

    private fun configure(
        nativeProperties: Map<String, Any>
    ): Map<String, Any> {
        // Copies the SDK's map instead of changing it, then sets ad_num to AD_QUANTITY, which is
        // 1, and turns video support on. Any existing values for those keys are replaced.
        return nativeProperties.toMutableMap().apply {
            this["ad_num"] = AD_QUANTITY
            this["videoSupport"] = true
        }
    }


    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // The extras map is not used; only the context and the listener reach the token loader.
        bidderTokenLoader.loadBidderToken(context, listener)
    }

    private companion object {
        @Deprecated("Deprecated in Mintegral SDK, should be only 1")
        const val AD_QUANTITY = 1
    }
}
