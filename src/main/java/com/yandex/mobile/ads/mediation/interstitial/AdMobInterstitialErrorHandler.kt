/*
 * Turns the three kinds of interstitial load failure (bad parameters, exceptions and AdMob load
 * errors) into host errors and sends them to the listener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

class AdMobInterstitialErrorHandler {

    private val errorConverter = AdMobAdapterErrorConverter()

    /** A non-null message tells of bad request parameters; a nullable one, of an exception. */
    fun handleOnAdFailedToLoad(message: String, listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener) =
        listener.onInterstitialFailedToLoad(errorConverter.convertToRequestError(message))

    /**
     * Both String overloads erase to the same JVM signature, so this one needs another JVM name.
     * From Kotlin, a non-null argument picks the first overload, and only a value typed String?,
     * such as null as String?, reaches this one.
     */
    @JvmName("handleOnAdFailedToLoadWithException")
    fun handleOnAdFailedToLoad(message: String?, listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener) =
        listener.onInterstitialFailedToLoad(errorConverter.convertToInternalError(message))

    fun handleOnAdFailedToLoad(loadAdError: LoadAdError, listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener) =
        listener.onInterstitialFailedToLoad(errorConverter.convertToMediatedError(loadAdError))
}
