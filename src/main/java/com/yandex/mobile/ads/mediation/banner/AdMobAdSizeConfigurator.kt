/*
 * Picks the largest standard AdMob banner that fits inside the width and height read from the
 * local extras. Returns null when either dimension is missing or when no size fits.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.yandex.mobile.ads.mediation.base.AdMobMediationDataParser

class AdMobAdSizeConfigurator {

    private val adSizes = listOf(
        AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.FULL_BANNER, AdSize.LEADERBOARD, AdSize.MEDIUM_RECTANGLE
    )

    /**
     * A size fits when both of its sides are no larger than the slot, and the greatest area wins
     * among the sizes that fit. For example, a 400 x 300 slot rules out FULL_BANNER and
     * LEADERBOARD on width, then picks MEDIUM_RECTANGLE (75000) over LARGE_BANNER (32000) and
     * BANNER (16000).
     */
    fun calculateAdSize(context: Context, dataParser: AdMobMediationDataParser): AdSize? {
        val width = dataParser.parseAdWidth() ?: return null
        val height = dataParser.parseAdHeight() ?: return null
        return adSizes.filter { it.width <= width && it.height <= height }.maxByOrNull { it.width * it.height }
    }
}
