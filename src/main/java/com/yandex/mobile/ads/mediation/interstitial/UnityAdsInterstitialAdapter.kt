/*
 * Loads and shows a Unity Ads interstitial through a UnityAdsController. loadInterstitial checks
 * the game id, the placement id and that the context is an Activity, then stores the placement, a
 * weak activity reference, a presenter and the listeners. If the SDK is already initialised it
 * loads at once; otherwise it asks the controller to initialise it with this adapter as the
 * initialisation listener. onInitializationComplete performs the load for the stored placement,
 * and onInitializationFailed reports the failure. showInterstitial presents through
 * UnityAdsFullscreenPresenter only while the activity is alive and the controller reports the
 * placement ready.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.mediation.base.UnityAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.UnityAdsController
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.UnityAdsFullscreenPresenter
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser
import java.lang.ref.WeakReference

class UnityAdsInterstitialAdapter : MediatedInterstitialAdapter(), IUnityAdsInitializationListener {

    private val adapterInfoProvider = UnityAdsAdapterInfoProvider()
    private var unityAdsInterstitialOnAdLoadListener: UnityAdsInterstitialOnAdLoadListener? = null
    private var unityAdsInterstitialShowListener: UnityAdsInterstitialShowListener? = null
    private val unityAdsErrorFactory = UnityAdsErrorFactory()
    /**
     * Obtained through getInstance rather than constructed; loading, readiness checks and listener
     * cleanup all go through it by placement id.
     */
    private var unityAdsController = UnityAdsController.getInstance(unityAdsErrorFactory)
    private var unityAdsMediationDataParser: UnityAdsMediationDataParser? = null
    private var mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener? = null
    private var unityAdsFullscreenPresenter: UnityAdsFullscreenPresenter? = null
    /**
     * Weak so the adapter does not hold the Activity; showInterstitial skips presenting once it
     * has been collected.
     */
    private var activityReference: WeakReference<Activity>? = null
    /**
     * Set only after validation succeeds; while it is null, isLoaded is false and onInvalidate
     * does nothing.
     */
    private var placementId: String? = null;

    override fun getAdapterInfo() = adapterInfoProvider.adapterInfo

    override fun isLoaded() = placementId?.let { unityAdsController.isAdReady(it)} ?: false

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            // Stored before validation so onInitializationFailed can still report to it.
            this.mediatedInterstitialAdapterListener = mediatedInterstitialAdapterListener
            unityAdsMediationDataParser =
                UnityAdsMediationDataParser(localExtras, serverExtras)
            val unityAdsIdentifier = unityAdsMediationDataParser?.parseUnityAdsIdentifier()
            val gameId = unityAdsIdentifier?.gameId
            val placementId = unityAdsIdentifier?.placementId
            // A missing game id, a missing placement id and a non-Activity context all produce the
            // same invalid-request error.
            if (gameId.isNullOrEmpty() || placementId.isNullOrEmpty() || context !is Activity) {
                mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
                    unityAdsErrorFactory.createInvalidAdRequestError()
                )
                return
            }

            this.placementId = placementId
            this.activityReference = WeakReference(context)
            val showListener = UnityAdsInterstitialShowListener(mediatedInterstitialAdapterListener)
            unityAdsInterstitialShowListener = showListener
            unityAdsFullscreenPresenter = UnityAdsFullscreenPresenter(
                placementId,
                showListener
            )

            unityAdsInterstitialOnAdLoadListener =
                UnityAdsInterstitialOnAdLoadListener(mediatedInterstitialAdapterListener)

            // When the SDK is already initialised, the load runs synchronously inside this call.
            if (UnityAds.isInitialized()) {
                onInitializationComplete()
            } else {
                // The parser was assigned a few lines above, so this let block runs.
                unityAdsMediationDataParser?.let {
                    unityAdsController.initialize(
                        context,
                        gameId,
                        this,
                        it
                    )
                }
            }
        } catch (exception: Exception) {
            // Any exception is reported as an internal error carrying its message.
            mediatedInterstitialAdapterListener
                .onInterstitialFailedToLoad(
                    unityAdsErrorFactory.createInternalError(exception.message)
                )
        }
    }

    override fun onInitializationComplete() {
        placementId?.let {
            // Loads only when both the placement and the load listener are set, that is after a
            // valid load and before onInvalidate.
            unityAdsInterstitialOnAdLoadListener?.let {
                unityAdsController.loadAd(
                    this.placementId!!,
                    it
                )
            }
        }
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError,
        message: String
    ) {
        // The listener is null if loadInterstitial never ran or the adapter was invalidated.
        mediatedInterstitialAdapterListener
            ?.onInterstitialFailedToLoad(
                unityAdsErrorFactory.createInitializationError(message)
            )
    }

    override fun onInvalidate() {
        // Does nothing unless a valid load stored a placementId. It detaches this adapter's load
        // listener from the controller and drops the host's listener.
        placementId?.let {
            // Detaches this adapter's load listener for the placement from the controller.
            unityAdsController.cleanUnityAdsOnAdLoadListener(
                it,
                unityAdsInterstitialOnAdLoadListener
            )
            unityAdsInterstitialOnAdLoadListener = null
            unityAdsInterstitialShowListener = null
            mediatedInterstitialAdapterListener = null
        }
    }

    override fun showInterstitial() {
        val activity = activityReference?.get()
        // Returns silently if the activity was collected, no ad was loaded or the placement is not
        // ready yet.
        if (activity == null || !unityAdsController.isAdReady(placementId)) return
        unityAdsFullscreenPresenter?.present(activity)
    }
}
