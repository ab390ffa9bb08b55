/*
 * Builds host assets from a StartApp native ad's details, using the secondary image as the icon.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import com.startapp.sdk.ads.nativead.NativeAdDetails

class StartAppAdAssetsCreator(context: Context) {

    fun createMediatedNativeAdAssets(nativeAdDetails: NativeAdDetails): MediatedNativeAdAssets =
        MediatedNativeAdAssets.Builder()
            .setTitle(nativeAdDetails.title)
            .setBody(nativeAdDetails.description)
            .setCallToAction(nativeAdDetails.callToAction)
            // A rating of 0 means the ad has none.
            .setRating(nativeAdDetails.rating.takeIf { it > 0 }?.toString())
            .setIcon(createImage(nativeAdDetails.secondaryImageUrl))
            .setImage(createImage(nativeAdDetails.imageUrl))
            .build()

    /**
     * A null URL yields null, so that asset is left unset.
     */
    private fun createImage(url: String?) = url?.let { MediatedNativeAdImage.Builder(it).build() }
}
