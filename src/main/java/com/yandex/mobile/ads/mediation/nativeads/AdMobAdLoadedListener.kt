package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapter.MediatedNativeAdapterListener

class AdMobAdLoadedListener(
    private val adMobMediatedAdAssetsCreator: AdMobMediatedAdAssetsCreator,
    dataParser: AdMobMediationDataParser,
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val assets = adMobMediatedAdAssetsCreator.createMediatedNativeAdAssets(nativeAd)
        mediatedNativeAdapterListener.onAdLoaded(MediatedNativeAd { assets })
    }
}
