/*
 * Maps the slot width and height from the local extras to the largest of three Unity banner sizes
 * that fits. Returns null when a dimension is missing or when nothing fits.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.unity3d.services.banners.UnityBannerSize
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser

class UnityAdsAdSizeConfigurator {

    fun calculateAdSize(context: Context, mediationDataParser: UnityAdsMediationDataParser): UnityBannerSize? {
        val width = mediationDataParser.parseAdWidth() ?: return null
        val height = mediationDataParser.parseAdHeight() ?: return null
        // The list runs from largest to smallest, so the first fit wins. For example, a 500 x 100
        // slot skips 728 x 90 because it is too wide, and returns 468 x 60.
        return supportedSizes.firstOrNull { it.width <= width && it.height <= height }
    }

    private companion object {
        // Largest first.
        val supportedSizes = listOf(
            UnityBannerSize(728, 90),
            UnityBannerSize(468, 60),
            UnityBannerSize(320, 50),
        )
    }
}
