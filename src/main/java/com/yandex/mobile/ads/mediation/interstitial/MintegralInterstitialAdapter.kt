/*
 * Adapts Mintegral interstitial video to the mediation interface and also loads Mintegral bidder
 * tokens. Loading is two-phase. `loadInterstitial` requires an Activity, parses identifiers, bid
 * id and consent, and starts `MintegralInitializer.init` with a listener created here. Only when
 * initialization succeeds does `loadInterstitialAd` build a handler: a plain handler when there is
 * no bid id, otherwise a bid handler. `isLoaded` and `showInterstitial` check whichever handler is
 * ready. The init listener is kept so `onInvalidate` can unregister it from the initializer.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralInitializer
import com.yandex.mobile.ads.mediation.base.MintegralInitializer.MintegralInitializerListener
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser

class MintegralInterstitialAdapter : MediatedInterstitialAdapter(), MediatedBidderTokenLoader {

    private val errorFactory = MintegralAdapterErrorFactory()
    private val adapterInfoProvider = MintegralAdapterInfoProvider()
    private val bidderTokenLoader = MintegralBidderTokenLoader()

    /**
     * Kept only so `onInvalidate` can unregister it. It is replaced on each load.
     */
    private var initListenerInstance: MintegralInitializerListener? = null
    /**
     * At most one of `handler` and `bidHandler` is assigned per load, chosen by whether a bid id
     * was given.
     */
    private var handler: MBInterstitialVideoHandler? = null
    private var bidHandler: MBBidInterstitialVideoHandler? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun loadBidderToken(
        context: Context,
        extras: MutableMap<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // The `extras` map is not passed on; the token depends only on the context.
        bidderTokenLoader.loadBidderToken(context, listener)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        // A non-Activity context is rejected with a dedicated error before any parsing.
        if (context is Activity) {
            val parser = MintegralMediationDataParser(localExtras, serverExtras)
            try {
                val identifiers = parser.parseMintegralIdentifiers()
                val bidId = parser.parseBidId()
                val consent = parser.parseUserConsent()

                // Null identifiers fail with an invalid-parameters error, and initialization is
                // never started.
                if (identifiers != null) {
                    val mintegralInterstitialListener = MintegralInterstitialListener(
                        listener,
                        errorFactory,
                    )
                    // Captures the parsed ids and bid id so the ad request can be made later, once
                    // initialization succeeds.
                    val initializerListener = createInitListener(
                        context,
                        identifiers.placementId,
                        identifiers.adUnitId,
                        listener,
                        mintegralInterstitialListener,
                        bidId,
                    )
                    MintegralInitializer.init(
                        context,
                        identifiers.appId,
                        identifiers.appKey,
                        consent,
                        initializerListener,
                    )
                    // Assigned after `init` is called, so `onInvalidate` can unregister a listener
                    // whose initialization is still pending.
                    initListenerInstance = initializerListener
                } else {
                    listener.onInterstitialFailedToLoad(errorFactory.createInvalidParametersError())
                }
            } catch (e: Exception) {
                // An exception without a message is reported with a fixed fallback text.
                listener.onInterstitialFailedToLoad(errorFactory.createFailedToInitError(e.message ?: "Failed to load ad"))
            }
        } else {
            listener.onInterstitialFailedToLoad(errorFactory.createActivityRequiredError())
        }
    }

    override fun onInvalidate() {
        // Stops a pending initialization from triggering a load for this adapter. Handlers that
        // were already created are left untouched.
        initListenerInstance?.let { MintegralInitializer.removeListener(it) }
        initListenerInstance = null
    }

    override fun isLoaded(): Boolean {
        // True if either handler reports ready; both are null until initialization succeeds and a
        // load starts.
        return handler?.isReady == true || bidHandler?.isBidReady == true
    }

    override fun showInterstitial() {
        // The plain handler is checked first. For example, if both handlers are ready, only `show`
        // is called.
        if (handler?.isReady == true) {
            handler?.show()
        } else if (bidHandler?.isBidReady == true) {
            bidHandler?.showFromBid()
        }
    }

    private fun createInitListener(
        activity: Activity,
        placementId: String,
        adUnitId: String,
        listener: MediatedInterstitialAdapterListener,
        mintegralInterstitialListener: MintegralInterstitialListener,
        bidId: String?,
    ) = object : MintegralInitializerListener {
        override fun onInitializeSuccess() {
            loadInterstitialAd(
                activity,
                placementId,
                adUnitId,
                mintegralInterstitialListener,
                bidId,
            )
        }

        override fun onInitializeFailure(errorMsg: String?) {
            // The failure message passed in is not included in the reported error.
            listener.onInterstitialFailedToLoad(errorFactory.createFailedToInitError())
        }
    }

    private fun loadInterstitialAd(
        activity: Activity,
        placementId: String,
        adUnitId: String,
        listener: MintegralInterstitialListener,
        bidId: String?,
    ) {
        // An empty bid id counts as absent. For example, a bid id of "" creates the plain handler
        // and calls `load`, not `loadFromBid`.
        if (bidId.isNullOrEmpty()) {
            // The listener is attached before loading, so load callbacks reach the mediation
            // listener.
            MBInterstitialVideoHandler(activity, placementId, adUnitId).apply {
                setRewardVideoListener(listener)
                playVideoMute(2)
                load()
            }.also {
                handler = it
            }
        } else {
            MBBidInterstitialVideoHandler(activity, placementId, adUnitId).apply {
                setRewardVideoListener(listener)
                playVideoMute(2)
                loadFromBid(bidId)
            }.also {
                bidHandler = it
            }
        }
    }
}
