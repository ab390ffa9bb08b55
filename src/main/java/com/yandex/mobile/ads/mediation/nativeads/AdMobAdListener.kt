/*
 * Forwards AdMob native ad load failures to the host as host error codes; loaded ads arrive
 * through AdMobAdLoadedListener instead.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

class AdMobAdListener(
    private val errorConverter: AdMobAdapterErrorConverter,
    private val listener: MediatedNativeAdapter.MediatedNativeAdapterListener
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        listener.onAdFailedToLoad(errorConverter.convertToMediatedError(loadAdError))
    }
}
