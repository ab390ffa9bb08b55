/*
 * Loads and shows Vungle interstitial ads for the mediation adapter interface. loadInterstitial
 * parses the identifiers, builds a VungleInterstitialListener and an init callback, and then
 * starts the shared initializer. Vungle.loadAd is called for the placement only when that callback
 * reports success. The placement id and listener are kept in fields so that isLoaded and
 * showInterstitial can use them later. At most one pending init callback is tracked, in
 * initCallbackInstance.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.content.Context
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.VungleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.VungleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.VungleInitializer
import com.yandex.mobile.ads.mediation.base.VungleInitializer.VungleInitCallback
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.base.VungleUserDataConfigurator

class VungleInterstitialAdapter : MediatedInterstitialAdapter() {

    internal val errorFactory = VungleAdapterErrorFactory()

    private val vungleAdapterInfoProvider = VungleAdapterInfoProvider()
    private val vungleUserDataConfigurator = VungleUserDataConfigurator()
    private val vungleInitializer = VungleInitializer(vungleUserDataConfigurator)
    private var interstitialListener: VungleInterstitialListener? = null

    private var placementId: String? = null

    /**
     * The init callback still waiting on vungleInitializer, or null once it has fired or been
     * dropped; createInitCallback and onInvalidate use it to fail or detach a stale load.
     */
    private var initCallbackInstance: VungleInitCallback? = null

    override fun loadInterstitial(
        context: Context,
        adapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        val dataParser = VungleMediationDataParser(localExtras, serverExtras)
        try {
            val vungleIdentifiers = dataParser.parseVungleIdentifiers()
            if (vungleIdentifiers != null) {
                val internalAdapterListener = VungleInterstitialListener(adapterListener, errorFactory)
                val initCallback = createInitCallback(vungleIdentifiers.placementId, adapterListener, internalAdapterListener)
                vungleInitializer.init(dataParser, context, initCallback)
                placementId = vungleIdentifiers.placementId
                interstitialListener = internalAdapterListener
            } else {
                adapterListener.onInterstitialFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (exception: Exception) {
            // Vungle's own exceptions are mapped through convertVungleError; any other exception
            // becomes an internal error carrying its message.
            val yandexMobileAdsError = if (exception is VungleException) {
                errorFactory.convertVungleError(exception)
            } else {
                errorFactory.createInternalError(exception.message)
            }
            adapterListener.onInterstitialFailedToLoad(yandexMobileAdsError)
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo = vungleAdapterInfoProvider.getAdapterInfo()

    override fun showInterstitial() = playAd(placementId, interstitialListener)

    /**
     * Returns false until a load has set placementId; after that, Vungle.canPlayAd decides for
     * that placement.
     */
    override fun isLoaded() = placementId?.let { Vungle.canPlayAd(it) } ?: false

    override fun onInvalidate() {
        // Hands any pending callback to removeListener and clears the reference, so a later
        // createInitCallback does not fail it.
        initCallbackInstance?.let { vungleInitializer.removeListener(it) }
        initCallbackInstance = null
    }

    override fun shouldTrackImpressionAutomatically() = false

    private fun playAd(placementId: String?, vungleInterstitialListener: VungleInterstitialListener?) {
        placementId?.let { id ->
            vungleInterstitialListener?.let { Vungle.playAd(id, null, it) }
        }
    }

    private fun createInitCallback(
        placementId: String,
        adapterListener: MediatedInterstitialAdapterListener,
        vungleInterstitialListener: VungleInterstitialListener
    ) : VungleInitCallback {
        // A callback that is still pending means an earlier load never finished. Failing it first
        // reports that load as failed to its own listener, and its onError clears
        // initCallbackInstance before the new callback is stored.
        initCallbackInstance?.let {
            it.onError(IllegalStateException("Loading of Interstitial ad was restarted unexpectedly."))
        }

        initCallbackInstance = object : VungleInitCallback {
            override fun onSuccess() {
                initCallbackInstance = null
                Vungle.loadAd(placementId, vungleInterstitialListener)
            }

            override fun onError(exception: Exception) {
                initCallbackInstance = null
                adapterListener.onInterstitialFailedToLoad(errorFactory.convertUnknownError(exception))
            }
        }
        // The property is a var, so Kotlin cannot smart-cast it to non-null; the explicit cast
        // returns the object just assigned.
        return initCallbackInstance as VungleInitCallback
    }
}
