/*
 * Passes a mediated banner request to a Mintegral MBBannerView and waits to load until the
 * Mintegral SDK reports that it is initialized. The public loadBanner checks the identifiers and
 * size, then registers an init listener through MintegralInitializer. On success that listener
 * calls the private loadBanner overload, which creates, sizes and loads the view and stores it. On
 * failure the listener reports an init error. Because the listener is kept in a field,
 * onInvalidate can unregister it and release any view already created.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralInitializer
import com.yandex.mobile.ads.mediation.base.MintegralInitializer.MintegralInitializerListener
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser

class MintegralBannerAdapter : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    private val errorFactory = MintegralAdapterErrorFactory()
    private val adapterInfoProvider = MintegralAdapterInfoProvider()
    private val bidderTokenLoader = MintegralBidderTokenLoader()
    private val adSizeConfigurator = MintegralAdSizeConfigurator()

    /**
     * Set only when the private loadBanner overload runs after initialization succeeds; it is null
     * before then and after onInvalidate.
     */
    private var bannerView: MBBannerView? = null
    /**
     * Kept so onInvalidate can remove it from MintegralInitializer.
     */
    private var initListenerInstance: MintegralInitializerListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) {
        val dataParser = MintegralMediationDataParser(localExtras, serverExtras)
        // This is computed before the try block, so an exception thrown here is not turned into
        // onAdFailedToLoad by the handler below.
        val adSize = adSizeConfigurator.calculateAdSize(context, dataParser)

        try {
            val mintegralIdentifiers = dataParser.parseMintegralIdentifiers()
            val bidId = dataParser.parseBidId()

            if (mintegralIdentifiers == null || adSize == null) {
                mediatedBannerAdapterListener.onAdFailedToLoad(errorFactory.createInvalidParametersError())
                return
            }

            // The listener captures every value the later load needs, because the banner is built
            // only inside onInitializeSuccess.
            val initListener = createInitListener(context, adSize, mintegralIdentifiers.placementId,
                mintegralIdentifiers.adUnitId, mediatedBannerAdapterListener, bidId)
            val userConsent = dataParser.parseUserConsent()

            // The banner is loaded once the SDK reports successful initialization
            MintegralInitializer.init(
                context,
                mintegralIdentifiers.appId,
                mintegralIdentifiers.appKey,
                userConsent,
                initListener,
            )

            // This is reached only when init returns without throwing; an exception leaves the
            // field unchanged.
            initListenerInstance = initListener
        } catch (error: Exception) {
            // A null exception message is replaced with a generic text.
            val message = error.message ?: "Failed to load ad"
            mediatedBannerAdapterListener.onAdFailedToLoad(errorFactory.createFailedToInitError(message))
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // The extras map is not passed on; the token loader receives only the context and the
        // listener.
        bidderTokenLoader.loadBidderToken(context, listener)
    }

    override fun onInvalidate() {
        // The init listener is removed and any created view is released, and both fields are
        // cleared so that a repeat call does nothing.
        initListenerInstance?.let { listener ->
            MintegralInitializer.removeListener(listener)
        }
        initListenerInstance = null

        bannerView?.let { adView ->
            adView.release()
        }
        bannerView = null
    }

    private fun loadBanner(
        context: Context,
        adSize: AdSize,
        placementId: String,
        adUnitId: String,
        adapterListener: MediatedBannerAdapterListener,
        bidId: String?
    ) {
        val bannerView = MBBannerView(context)
        // The mediation AdSize is converted to pixel width and height for this context and passed
        // together with DEV_SET_TYPE, the placement id and the ad unit id.
        bannerView.init(
            BannerSize(
                BannerSize.DEV_SET_TYPE,
                adSize.getWidthInPixels(context),
                adSize.getHeightInPixels(context)
            ),
            placementId,
            adUnitId
        )

        bannerView.setBannerAdListener(MintegralBannerListener(
            bannerView,
            adapterListener,
            errorFactory
        ))

        // A null or empty bid id, for example "", loads by placement and ad unit; any other value
        // loads that bid.
        if (bidId.isNullOrEmpty()) {
            bannerView.load()
        } else {
            bannerView.loadFromBid(bidId)
        }

        // The view is stored only after loading has started, so an exception in init or load
        // leaves the field unchanged.
        this.bannerView = bannerView
    }

    private fun createInitListener(
        context: Context,
        adSize: AdSize,
        placementId: String,
        adUnitId: String,
        adapterListener: MediatedBannerAdapterListener,
        bidId: String?
    ) = object : MintegralInitializerListener {
        override fun onInitializeSuccess() {
            loadBanner(context, adSize, placementId, adUnitId, adapterListener, bidId)
        }

        override fun onInitializeFailure(errorMsg: String) {
            // The SDK's errorMsg is not forwarded; a default init error is reported instead.
            adapterListener.onAdFailedToLoad(errorFactory.createFailedToInitError())
        }
    }
}
