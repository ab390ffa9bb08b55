/*
 * Reports the outcome of one StartApp native ad load to the host listener.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.StartAppIdentifier

class StartAppAdListener(
    private val startAppNativeAd: StartAppNativeAd,
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter,
    private val startAppAdAssetsCreator: StartAppAdAssetsCreator,
    startAppIdentifier: StartAppIdentifier,
    private val mediatedNativeAdapterListener: MediatedNativeAdapter.MediatedNativeAdapterListener
) : AdEventListener {

    override fun onReceiveAd(ad: Ad) {
        // Assets come from the native ad object held here, not from the event's Ad argument, and
        // only its first ad is used.
        val assets = startAppAdAssetsCreator.createMediatedNativeAdAssets(startAppNativeAd.nativeAds.first())
        mediatedNativeAdapterListener.onAdLoaded(MediatedNativeAd { assets })
    }

    override fun onFailedToReceiveAd(ad: Ad) {
        // Every failure is reported as no fill and carries the SDK's message.
        mediatedNativeAdapterListener.onAdFailedToLoad(
            startAppAdapterErrorConverter.convertToNoFillError(ad.errorMessage)
        )
    }
}
