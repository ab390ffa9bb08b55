package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.AdRequest

class AdMobRequestParametersConfigurator(private val dataParser: AdMobMediationDataParser) {

    fun configureRequestParameters(): AdRequest {
        val builder = AdRequest.Builder()
        dataParser.parseKeywords().forEach { builder.addKeyword(it) }
        return builder.build()
    }
}
