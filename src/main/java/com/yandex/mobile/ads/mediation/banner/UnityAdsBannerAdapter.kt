/*
 * Loads a Unity Ads banner for a mediation request and reports the outcome through the mediation
 * listener. The game ID, placement ID and banner size are read from the request extras, and a
 * request missing any of them is rejected. The banner view is created and given a Unity listener
 * before any load starts. If the Unity SDK is already initialized the view loads at once;
 * otherwise the shared controller initializes the SDK first, and the listener created here loads
 * the view once initialization completes. The view kept in `unityBannerView` is used by both load
 * paths and torn down by `onInvalidate`.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.content.Context

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.UnityAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.UnityAdsController
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser

class UnityAdsBannerAdapter @JvmOverloads constructor(
    private val unityErrorFactory: UnityAdsErrorFactory = UnityAdsErrorFactory(),
    private val adapterInfoProvider: UnityAdsAdapterInfoProvider = UnityAdsAdapterInfoProvider(),
    private val adSizeConfigurator: UnityAdsAdSizeConfigurator = UnityAdsAdSizeConfigurator(),
    private val unityAdsBannerAdFactory: UnityAdsBannerAdFactory = UnityAdsBannerAdFactory(),
) : MediatedBannerAdapter() {

    private var unityBannerView: BannerView? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        mediationTypedExtras: Map<String, Any?>,
        mediationStringExtras: Map<String, String?>,
    ) {
        try {
            val mediationDataParser = UnityAdsMediationDataParser(
                mediationTypedExtras,
                mediationStringExtras,
            )
            val unityAdsIdentifier = mediationDataParser.parseUnityAdsIdentifier()
            val gameId = unityAdsIdentifier.gameId
            val placementId = unityAdsIdentifier.placementId
            val labeledSize = adSizeConfigurator.calculateAdSize(context, mediationDataParser)
            // Any missing identifier, a size that could not be computed, or a non-Activity context
            // fails the request with one invalid-request error. The Activity check also
            // smart-casts `context` for `createBannerAd` in the else branch.
            if (gameId.isNullOrBlank() || placementId.isNullOrBlank() || labeledSize == null || context !is Activity) {
                mediatedBannerAdapterListener.onAdFailedToLoad(unityErrorFactory.createInvalidAdRequestError())
            } else {
                // The view is stored before any load is triggered, because the initialization
                // callback reads this field later rather than capturing the view.
                unityBannerView = unityAdsBannerAdFactory.createBannerAd(
                        context, placementId, labeledSize
                    )?.also { unityBannerView ->
                        unityBannerView.listener = UnityAdsViewListener(
                            mediatedBannerAdapterListener,
                            unityErrorFactory
                        )
                    }
                // When the SDK is already initialized, the controller is skipped and the view
                // loads straight away.
                if (UnityAds.isInitialized()) {
                    unityBannerView?.load()
                } else {
                    UnityAdsController.getInstance(unityErrorFactory).initialize(
                        context,
                        gameId,
                        createInitializationListener(
                            mediatedBannerAdapterListener
                        ),
                        mediationDataParser,
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing, sizing or view creation is reported as an internal error
            // carrying only the exception message.
            mediatedBannerAdapterListener.onAdFailedToLoad(unityErrorFactory.createInternalError(e.message))
        }
    }

    override fun onInvalidate() {
        // The listener is detached before `destroy()` so that callbacks from the destroyed view
        // can no longer reach the mediation listener.
        unityBannerView?.apply {
            listener = null
            destroy()
        }
        unityBannerView = null
    }

    private fun createInitializationListener(
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
    ) =
        object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                // The field is read when initialization finishes, so if `onInvalidate` has already
                // cleared it, nothing is loaded.
                unityBannerView?.load()
            }

            override fun onInitializationFailed(
                error: UnityAds.UnityAdsInitializationError,
                message: String
            ) {
                // A failed SDK initialization fails this banner request and passes along Unity's
                // message text; the error enum is not used.
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    unityErrorFactory.createInitializationError(
                        message
                    )
                )
            }
        }
}
