package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

class AdMobAdSizeConfigurator {

    private val supportedAdSizes = listOf(
        AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.FULL_BANNER, AdSize.LEADERBOARD, AdSize.MEDIUM_RECTANGLE
    )

    /**
     * The largest (by area) AdMob size that fits in the asked width and height, or null when none
     * fits or no size was asked.
     */
    fun calculateAdSize(context: Context, dataParser: AdMobMediationDataParser): AdSize? {
        val width = dataParser.parseAdWidth() ?: return null
        val height = dataParser.parseAdHeight() ?: return null
        return supportedAdSizes
            .filter { it.width <= width && it.height <= height }
            .maxByOrNull { it.width * it.height }
    }
}
