package com.yandex.mobile.ads.mediation.interstitial

import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class AdMobInterstitialErrorHandler {

    private val adMobAdapterErrorConverter = AdMobAdapterErrorConverter()

    /** A message known to be present tells of bad request parameters. */
    fun handleOnAdFailedToLoad(message: String, listener: MediatedInterstitialAdapterListener) {
        listener.onInterstitialFailedToLoad(adMobAdapterErrorConverter.convertToRequestError(message))
    }

    /** A message that may be null comes from an exception. */
    @JvmName("handleOnAdFailedToLoadWithException")
    fun handleOnAdFailedToLoad(message: String?, listener: MediatedInterstitialAdapterListener) {
        listener.onInterstitialFailedToLoad(adMobAdapterErrorConverter.convertToInternalError(message))
    }

    fun handleOnAdFailedToLoad(loadAdError: LoadAdError, listener: MediatedInterstitialAdapterListener) {
        listener.onInterstitialFailedToLoad(adMobAdapterErrorConverter.convertToMediatedError(loadAdError))
    }
}
