/*
 * Copies the text fields of an AdMob native ad into host assets, keeping only the URIs of its
 * images.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.google.android.gms.ads.nativead.NativeAd

class AdMobMediatedAdAssetsCreator {

    fun createMediatedNativeAdAssets(nativeAd: NativeAd): MediatedNativeAdAssets =
        MediatedNativeAdAssets.Builder()
            .setTitle(nativeAd.headline)
            .setBody(nativeAd.body)
            .setCallToAction(nativeAd.callToAction)
            .setSponsored(nativeAd.advertiser)
            .setRating(nativeAd.starRating?.toString())
            .setIcon(nativeAd.icon?.let(::createImage))
            .setImage(nativeAd.images.firstOrNull()?.let(::createImage))
            .build()

    private fun createImage(image: NativeAd.Image) = MediatedNativeAdImage.Builder(image.uri.toString()).build()
}
