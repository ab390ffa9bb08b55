/*
 * Returns the first of three StartApp banner sizes that fits the slot from the local extras.
 * Returns null when a dimension is missing or when none fits.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser

class StartAppAdSizeConfigurator {

    fun calculateAdSize(context: Context, dataParser: StartAppMediationDataParser): AdSize? {
        val width = dataParser.parseAdWidth() ?: return null
        val height = dataParser.parseAdHeight() ?: return null
        // Because the list is ordered by area, the first fit is also the largest one. For example,
        // an 800 x 300 slot fits both 300 x 250 and 728 x 90, and gets 300 x 250.
        return SUPPORTED_SIZES.firstOrNull { it.width <= width && it.height <= height }
    }

    companion object {
        // Largest area first.
        private val SUPPORTED_SIZES = listOf(AdSize(300, 250), AdSize(728, 90), AdSize(320, 50))
    }
}
