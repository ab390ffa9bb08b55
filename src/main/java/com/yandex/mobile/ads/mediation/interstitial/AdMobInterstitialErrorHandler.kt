package com.yandex.mobile.ads.mediation.interstitial

import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class AdMobInterstitialErrorHandler {

    private val errorConverter = AdMobAdapterErrorConverter()

    /** A message that is never null tells of bad request parameters; one that may be null, of an exception. */
    fun handleOnAdFailedToLoad(message: String, listener: MediatedInterstitialAdapterListener) =
        listener.onInterstitialFailedToLoad(errorConverter.convertToRequestError(message))

    @JvmName("handleOnAdFailedToLoadWithException")
    fun handleOnAdFailedToLoad(message: String?, listener: MediatedInterstitialAdapterListener) =
        listener.onInterstitialFailedToLoad(errorConverter.convertToInternalError(message))

    fun handleOnAdFailedToLoad(loadAdError: LoadAdError, listener: MediatedInterstitialAdapterListener) =
        listener.onInterstitialFailedToLoad(errorConverter.convertToMediatedError(loadAdError))
}
