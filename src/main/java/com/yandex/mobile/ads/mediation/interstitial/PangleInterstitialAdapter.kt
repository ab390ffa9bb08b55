/*
 * Loads and shows a Pangle full-screen video ad as a mediated interstitial. loadInterstitial
 * requires an Activity context, parses the identifiers from the extras and asks the shared
 * initializer to start the SDK. The init callback then requests the full-screen video ad with the
 * placement and optional bid id, and results go to a PangleInterstitialListener. When that
 * listener reports a cached ad, loadedAdConsumer stores it, which makes isLoaded true and lets
 * showInterstitial attach the listener and present the ad on the stored activity. onInvalidate
 * unregisters the init callback and drops the listener, the ad's interaction listener and the
 * activity.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.PangleAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.PangleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.PangleBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.PangleInitialisationConfigProvider
import com.yandex.mobile.ads.mediation.base.PangleInitializer
import com.yandex.mobile.ads.mediation.base.PangleMediationDataParser

class PangleInterstitialAdapter : MediatedInterstitialAdapter(),
    MediatedBidderTokenLoader {

    /**
     * Passed to each PangleInterstitialListener and used by the init callback and the checks, so
     * failures from every stage are built by one factory.
     */
    internal val errorFactory = PangleAdapterErrorFactory()

    private val pangleAdapterInfoProvider = PangleAdapterInfoProvider()
    private val pangleBidderTokenProvider = PangleBidderTokenLoader()
    private val pangleInitialisationConfigProvider = PangleInitialisationConfigProvider()
    /**
     * The same initializer instance is handed to the bidder token loader, so token loading and ad
     * loading share one initialisation path.
     */
    private val pangleInitializer = PangleInitializer(pangleInitialisationConfigProvider)

    /**
     * Assigned only after initialize has been called; showInterstitial attaches it to the loaded
     * ad as the interaction listener.
     */
    private var interstitialListener: PangleInterstitialListener? = null
    /**
     * Kept so onInvalidate can unregister it from pangleInitializer.
     */
    private var initCallbackInstance: PangleInitializer.PangleInitCallback? = null
    /**
     * Stays null until the listener reports the ad as loaded and cached; isLoaded is derived from
     * it.
     */
    private var loadedAd: TTFullScreenVideoAd? = null
    /**
     * Set on each load and cleared by onInvalidate; showInterstitial does nothing while it is
     * null.
     */
    private var activity: Activity? = null

    /**
     * Writes to the outer adapter's loadedAd, not to a field of this anonymous object.
     */
    private val loadedAdConsumer = object : PangleInterstitialListener.LoadedAdConsumer {
        override fun onAdLoadedAndCached(ad: TTFullScreenVideoAd) {
            this@PangleInterstitialAdapter.loadedAd = ad
        }
    }

    override fun getAdapterInfo() = pangleAdapterInfoProvider.adapterInfo

    override fun isLoaded() = loadedAd != null

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        pangleBidderTokenProvider
            .loadBidderToken(context, extras, listener, pangleInitializer)
    }

    override fun loadInterstitial(
        context: Context,
        adapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // checkContextIsActivity has already reported the activity-required error, so returning is
        // enough.
        if (!checkContextIsActivity(context, adapterListener)) {
            return
        }
        // The check above guarantees this cast succeeds.
        activity = context as Activity

        val parser = PangleMediationDataParser(localExtras, serverExtras)

        try {
            // A null result is reported as an invalid-parameters error; an exception thrown while
            // parsing is caught below and reported as an internal error.
            val identifiers = parser.parsePangleIdentifiers()
            if (identifiers != null) {
                val interstitialListener = PangleInterstitialListener(
                    adapterListener,
                    errorFactory,
                    loadedAdConsumer
                )
                val gdprConsent = parser.parseUserConsent()
                val bidId = parser.parseBidId()

                val initCallback = createInitCallback(
                    context,
                    identifiers.placementId,
                    bidId,
                    adapterListener,
                    interstitialListener
                )

                // The callback captures its own listener, so even if onSuccess runs inside
                // initialize it works, although the fields below are only set afterwards.
                pangleInitializer.initialize(identifiers.appId, gdprConsent, context, initCallback)
                this.interstitialListener = interstitialListener
                this.initCallbackInstance = initCallback
            } else {
                adapterListener.onInterstitialFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (error: Exception) {
            // Any exception, including one thrown from initialize, is reported as an internal
            // error carrying its message.
            adapterListener.onInterstitialFailedToLoad(errorFactory.createInternalError(error.message))
        }
    }

    override fun onInvalidate() {
        // Unregisters the pending init callback before clearing the reference to it.
        initCallbackInstance?.apply {
            pangleInitializer.removeListener(this)
        }
        initCallbackInstance = null
        // Only the interaction listener is detached; loadedAd itself is kept, so isLoaded still
        // returns true after invalidation.
        loadedAd?.setFullScreenVideoAdInteractionListener(null)
        interstitialListener = null
        activity = null
    }

    override fun showInterstitial() {
        // Without a stored activity or a loaded ad, this does nothing.
        activity?.let {
            loadedAd?.setFullScreenVideoAdInteractionListener(interstitialListener)
            loadedAd?.showFullScreenVideoAd(it)
        }
    }

    /**
     * Returns whether the context is an Activity and, when it is not, reports the
     * activity-required error as a side effect, so the caller only has to return.
     */
    private fun checkContextIsActivity(
        context: Context,
        listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
    ) = (context is Activity).also {
        if (!it) {
            val error = errorFactory.createActivityRequiredError()
            listener.onInterstitialFailedToLoad(error)
        }
    }

    private fun createInitCallback(
        context: Context,
        placementId: String,
        bidId: String?,
        listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener,
        interstitialListener: PangleInterstitialListener,
    ) = object : PangleInitializer.PangleInitCallback {

        // Creates an ad native from the load context and requests the ad with the placement as
        // code id and the bid id, which may be null; load results go to interstitialListener.
        override fun onSuccess() {
            TTAdSdk.getAdManager()
                .createAdNative(context)
                .loadFullScreenVideoAd(
                    AdSlot.Builder()
                        .setCodeId(placementId)
                        .withBid(bidId)
                        .build(),
                    interstitialListener
                )
        }

        // Pangle's code and message are converted into a mediation error and reported as a load
        // failure.
        override fun onError(code: Int, message: String) {
            val error = errorFactory.convertPangleError(code, message)
            listener.onInterstitialFailedToLoad(error)
        }
    }
}
