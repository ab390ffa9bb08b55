package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapter.MediatedNativeAdapterListener

/** Reports the native ad loader's failures; a loaded ad comes through AdMobAdLoadedListener. */
class AdMobAdListener(
    private val adMobAdapterErrorConverter: AdMobAdapterErrorConverter,
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        mediatedNativeAdapterListener.onAdFailedToLoad(adMobAdapterErrorConverter.convertToMediatedError(loadAdError))
    }
}
