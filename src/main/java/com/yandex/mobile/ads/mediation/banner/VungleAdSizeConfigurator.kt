/*
 * Scans every AdConfig.AdSize constant and picks the Vungle banner size of largest area whose
 * width and height both fit the slot from the local extras. Returns null when a dimension is
 * missing or when none fits.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.vungle.warren.AdConfig
import com.yandex.mobile.ads.mediation.base.VungleMediationDataParser

class VungleAdSizeConfigurator {

    fun calculateAdSize(context: Context, mediationDataParser: VungleMediationDataParser): AdConfig.AdSize? {
        val width = mediationDataParser.parseAdWidth() ?: return null
        val height = mediationDataParser.parseAdHeight() ?: return null
        // When two sizes tie on area, the one declared first wins, because maxByOrNull keeps the
        // first maximum it finds.
        return AdConfig.AdSize.values()
            .filter { it.width <= width && it.height <= height }
            .maxByOrNull { it.width * it.height }
    }
}
