/*
 * Acts as the one Unity Ads load listener shared across the process. It applies consent before SDK
 * initialisation and starts loads per placement. It also tracks which placements hold a loaded ad
 * and hands each load outcome to every interstitial listener waiting on that placement. isAdReady
 * and onAdShown let callers check and consume a placement's readiness.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import com.yandex.mobile.ads.mediation.interstitial.UnityAdsInterstitialOnAdLoadListener

/** Each load listener hears its placement's next load once. */
class UnityAdsController private constructor(
    private val errorFactory: UnityAdsErrorFactory,
) : IUnityAdsLoadListener {

    /**
     * Maps each placement id to the listeners waiting on it. Because a set is used, a listener
     * registered twice is still notified only once.
     */
    private val loadListeners = mutableMapOf<String, MutableSet<UnityAdsInterstitialOnAdLoadListener>>()
    /**
     * Placements whose last load succeeded and whose ad has not yet been marked as shown.
     */
    private val loadedPlacements = mutableSetOf<String>()

    fun initialize(
        context: Context,
        gameId: String,
        initListener: IUnityAdsInitializationListener,
        mediationDataParser: UnityAdsMediationDataParser,
    ) {
        // Consent is committed into Unity's metadata before initialize, so the SDK sees it from
        // the start; without a Boolean consent, nothing is written.
        mediationDataParser.parseUserConsent()?.let { userConsent ->
            MetaData(context).apply {
                set("gdpr.consent", userConsent)
                commit()
            }
        }
        UnityAds.initialize(context, gameId, initListener)
    }

    fun loadAd(placementId: String, loadListener: UnityAdsInterstitialOnAdLoadListener) {
        loadListeners.getOrPut(placementId) { mutableSetOf() }.add(loadListener)
        // Every load uses this controller as the SDK listener, so simultaneous requests for the
        // same placement share the next result.
        UnityAds.load(placementId, this)
    }

    /**
     * A null placement id is never in the set, so it always reports not ready.
     */
    fun isAdReady(placementId: String?) = placementId in loadedPlacements

    fun onAdShown(placementId: String) {
        // A shown ad is no longer ready, and the placement needs a new load.
        loadedPlacements.remove(placementId)
    }

    fun cleanUnityAdsOnAdLoadListener(placementId: String, listener: UnityAdsInterstitialOnAdLoadListener?) {
        // Lets a listener stop waiting. The placement's set stays in the map even if it becomes
        // empty.
        loadListeners[placementId]?.remove(listener)
    }

    override fun onUnityAdsAdLoaded(placementId: String) {
        loadedPlacements.add(placementId)
        // The whole set is removed before notifying, so each listener hears this outcome once and
        // later loads need new registrations.
        loadListeners.remove(placementId)?.forEach { it.onAdLoaded() }
    }

    override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String?) {
        // A failure also clears any earlier ready state for the placement.
        loadedPlacements.remove(placementId)
        val adRequestError = errorFactory.createLoadError(error, message)
        loadListeners.remove(placementId)?.forEach { it.onAdFailedToLoad(adRequestError) }
    }

    companion object {

        private var instance: UnityAdsController? = null

        /**
         * The first error factory passed in is kept for the life of the process; once the instance
         * exists, later arguments are ignored.
         */
        @Synchronized
        fun getInstance(errorFactory: UnityAdsErrorFactory) =
            instance ?: UnityAdsController(errorFactory).also { instance = it }
    }
}
