package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.AdRequest

class AdMobRequestParametersConfigurator(private val dataParser: AdMobMediationDataParser) {

    fun configureRequestParameters(): AdRequest =
        AdRequest.Builder().apply { dataParser.parseKeywords().forEach { addKeyword(it) } }.build()
}
