/*
 * Chooses the fitting AppLovin size of largest area from BANNER, LEADER and MREC, using the slot
 * dimensions from the local extras. Returns null when either dimension is missing or when none
 * fits.
 */
package com.yandex.mobile.ads.mediation.banner.size

import android.content.Context
import com.applovin.sdk.AppLovinAdSize
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser

class AppLovinAdSizeConfigurator {

    private val supportedSizes = listOf(AppLovinAdSize.BANNER, AppLovinAdSize.LEADER, AppLovinAdSize.MREC)

    fun calculateAdSize(context: Context, mediationDataParser: AppLovinMediationDataParser): AppLovinAdSize? {
        val width = mediationDataParser.parseAdWidth() ?: return null
        val height = mediationDataParser.parseAdHeight() ?: return null
        // Area is width times height, so of any two fitting sizes such as 300 x 250 (75000) and
        // 320 x 50 (16000), the larger area wins.
        return supportedSizes
            .filter { it.width <= width && it.height <= height }
            .maxByOrNull { it.width * it.height }
    }
}
