/*
 * Builds host assets from each loaded AdMob native ad and hands the host a MediatedNativeAd.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

class AdMobAdLoadedListener(
    private val assetsCreator: AdMobMediatedAdAssetsCreator,
    dataParser: AdMobMediationDataParser,
    private val listener: MediatedNativeAdapter.MediatedNativeAdapterListener
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val assets = assetsCreator.createMediatedNativeAdAssets(nativeAd)
        // The assets are built once, before the lambda, so every query returns the same object.
        listener.onAdLoaded(MediatedNativeAd { assets })
    }
}
