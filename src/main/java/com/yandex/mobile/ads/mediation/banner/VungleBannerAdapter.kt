/*
 * Loads a Vungle banner for a mediation request. Each load parses identifiers and size, builds a
 * `VungleBannerListener`, and starts SDK initialization through `VungleInitializer`, handing it a
 * one-shot callback that calls `Banners.loadBanner` on success. At most one initialization
 * callback is kept pending: starting a new load fails the previous one before replacing it. The
 * listener returns the created view through `adViewConsumer`, which keeps it in `loadedAd` or
 * destroys it, depending on the `invalidated` flag. `onInvalidate` sets that flag, destroys the
 * kept view and detaches the pending callback from the initializer.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import com.vungle.warren.VungleBanner
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.VungleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.VungleInitializer
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleUserDataConfigurator

class VungleBannerAdapter : MediatedBannerAdapter() {

    /**
     * Internal rather than private, so it is reachable from elsewhere in the module as well as
     * from this adapter's callbacks.
     */
    internal val errorFactory = VungleAdapterErrorFactory()
    private val sizeConfigurator = VungleAdSizeConfigurator()
    private val vungleAdapterInfoProvider = VungleAdapterInfoProvider()
    private val vungleUserDataConfigurator = VungleUserDataConfigurator()
    private val vungleInitializer = VungleInitializer(vungleUserDataConfigurator)

    private var loadedAd: VungleBanner? = null
    /**
     * Reset by every `loadBanner` and set by `onInvalidate`; a view that arrives while it is true
     * is refused.
     */
    private var invalidated = false

    /**
     * Keeps the banner view delivered by the listener so that `onInvalidate` can destroy it. A view
     * that arrives after `onInvalidate` is destroyed at once and not delivered.
     */
    private var adViewConsumer: VungleBannerListener.AdViewConsumer =
        object : VungleBannerListener.AdViewConsumer {
            override fun adViewReceived(adView: VungleBanner): Boolean {
                if (invalidated) adView.destroyAd() else loadedAd = adView
                return !invalidated
            }
        }

    /**
     * The callback waiting for the current initialization; set by `createInitCallback`, and
     * cleared when it fires or the adapter is invalidated.
     */
    private var initCallbackInstance: VungleInitializer.VungleInitCallback? = null

    private fun createInitCallback(
        placementId: String,
        adSize: AdConfig.AdSize,
        bannerAdapterListener: MediatedBannerAdapterListener,
        vungleBannerListener: VungleBannerListener,
    ): VungleInitializer.VungleInitCallback {

        // A pending callback from an earlier load is failed before being replaced
        if (null != initCallbackInstance) {
            // Failing the old callback clears the field through its own `onError` and reports a
            // failure to the listener of the earlier load.
            initCallbackInstance!!.onError(IllegalStateException("Loading of Banner ad was restarted unexpectedly."))
        }
        initCallbackInstance = object : VungleInitializer.VungleInitCallback {
            override fun onSuccess() {
                // Cleared before loading, so a later `loadBanner` does not treat this finished
                // callback as still pending.
                initCallbackInstance = null
                Banners.loadBanner(placementId, adSize, vungleBannerListener)
            }

            override fun onError(exception: Exception) {
                initCallbackInstance = null
                bannerAdapterListener.onAdFailedToLoad(
                    errorFactory.convertUnknownError(
                        exception
                    )
                )
            }
        }
        return initCallbackInstance!!
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = vungleAdapterInfoProvider.adapterInfo

    override fun loadBanner(
        context: Context,
        bannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String?>,
    ) {
        // Clearing the flag lets a view from this new load be kept even after an earlier
        // invalidation.
        invalidated = false
        val mediationDataParser = VungleMediationDataParser(localExtras, serverExtras)
        try {
            val vungleIdentifiers = mediationDataParser.parseVungleIdentifiers()
            val adSize = sizeConfigurator.calculateAdSize(context, mediationDataParser)
            if (vungleIdentifiers != null && adSize != null) {
                val vungleBannerListener = VungleBannerListener(
                    bannerAdapterListener,
                    errorFactory,
                    adViewConsumer,
                    adSize
                )
                mediationDataParser.parseUserConsent()
                val initCallback = createInitCallback(
                    vungleIdentifiers.placementId, adSize, bannerAdapterListener, vungleBannerListener
                )
                // The initializer decides when the callback runs; the banner is requested only
                // from its `onSuccess`.
                vungleInitializer.init(mediationDataParser, context, initCallback)
            } else {
                // A null identifier set or size gives an invalid-parameters error, and the SDK is
                // never initialized.
                bannerAdapterListener.onAdFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (e: Exception) {
            bannerAdapterListener.onAdFailedToLoad(errorFactory.convertUnknownError(e))
        }
    }

    /**
     * Returning false means the mediation layer does not track impressions on its own for this
     * adapter.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean = false

    override fun onInvalidate() {
        invalidated = true
        loadedAd?.destroyAd()
        // Removing the pending callback prevents a late initialization success from loading a
        // banner for an adapter that has been invalidated.
        initCallbackInstance?.let { initCallback ->
            vungleInitializer.removeListener(initCallback)
        }
        initCallbackInstance = null
    }
}
