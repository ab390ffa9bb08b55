/*
 * Adapts AdMob interstitials to the mediation interface. `loadInterstitial` accepts only an
 * Activity context and a non-empty ad unit id. It initializes the AdMob SDK, keeps a weak
 * reference to the Activity, and starts `InterstitialAd.load` with a new controller as the load
 * callback. `isLoaded` and `showInterstitial` delegate to that controller; `showInterstitial` also
 * needs the remembered Activity. `onInvalidate` drops the controller, so later `isLoaded` calls
 * return false and `showInterstitial` does nothing.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.mediation.base.AdMobAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import java.lang.ref.WeakReference

class AdMobInterstitialAdapter : MediatedInterstitialAdapter() {

    private val adapterInfoProvider = AdMobAdapterInfoProvider()
    private val errorHandler = AdMobInterstitialErrorHandler()

    /**
     * Weak, so the adapter does not keep the Activity alive. If it has been collected by show
     * time, `showInterstitial` silently shows nothing.
     */
    private var activityReference: WeakReference<Activity>? = null
    /**
     * Created anew on each load. It is both the AdMob load callback and the holder of the loaded
     * ad that `isLoaded` and `showInterstitial` consult.
     */
    private var adMobInterstitialAdController: AdMobInterstitialAdController? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.adapterInfo
    }

    override fun isLoaded(): Boolean {
        return adMobInterstitialAdController?.isLoaded ?: false
    }

    override fun loadInterstitial(
        context: Context,
        mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Any exception from parsing or from the SDK calls becomes a load failure carrying the
        // exception message.
        try {
            val mediationDataParser = AdMobMediationDataParser(localExtras, serverExtras)
            val adUnitId = mediationDataParser.parseAdUnitId()

            // A null or empty id, or a non-Activity context such as an Application, is rejected
            // before anything is initialized.
            if (adUnitId.isNullOrEmpty().not() && context is Activity) {
                MobileAds.initialize(context)

                activityReference = WeakReference(context)

                val requestParametersConfigurator = AdMobRequestParametersConfigurator(mediationDataParser)
                val adRequest = requestParametersConfigurator.configureRequestParameters()
                adMobInterstitialAdController =
                    AdMobInterstitialAdController(errorHandler, mediatedInterstitialAdapterListener)

                // The non-null assertion rests on the assignment just above.
                InterstitialAd.load(context, adUnitId, adRequest, adMobInterstitialAdController!!)
            } else {
                errorHandler.handleOnAdFailedToLoad("Invalid ad request parameters", mediatedInterstitialAdapterListener)
            }
        } catch (e: Exception) {
            errorHandler.handleOnAdFailedToLoad(e.message, mediatedInterstitialAdapterListener)
        }
    }

    override fun onInvalidate() {
        adMobInterstitialAdController = null
    }

    override fun showInterstitial() {
        val activity = activityReference?.get()
        if (activity != null) {
            adMobInterstitialAdController?.showInterstitial(activity)
        }
    }

    /**
     * Returns false, so impressions for this adapter are not tracked automatically.
     */
    override fun shouldTrackImpressionAutomatically(): Boolean {
        return false
    }
}
