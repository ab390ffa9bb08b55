/*
 * Chooses the largest of four fixed banner sizes that fits the slot size from the local extras.
 * Returns null when a dimension is missing or when none of the sizes fits.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser

class MintegralAdSizeConfigurator {

    private val supportedSizes = listOf(AdSize(320, 50), AdSize(320, 90), AdSize(300, 250), AdSize(728, 90))

    /**
     * Each size must fit on both sides, and the largest area wins. For example, a 400 x 100 slot
     * fits both 320 x 50 and 320 x 90, and 320 x 90 is returned because 28800 > 16000.
     */
    fun calculateAdSize(context: Context, dataParser: MintegralMediationDataParser): AdSize? {
        val width = dataParser.parseAdWidth() ?: return null
        val height = dataParser.parseAdHeight() ?: return null
        return supportedSizes
            .filter { it.width <= width && it.height <= height }
            .maxByOrNull { it.width * it.height }
    }
}
