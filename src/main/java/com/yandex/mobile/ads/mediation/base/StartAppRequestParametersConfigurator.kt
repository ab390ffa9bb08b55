package com.yandex.mobile.ads.mediation.base

import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.adsbase.SDKAdPreferences
import com.startapp.sdk.adsbase.model.AdPreferences

/**
 * The age goes to the SDK-level preferences, the keywords to each request's.
 */
class StartAppRequestParametersConfigurator(private val dataParser: StartAppMediationDataParser) {

    fun configureSdkAdPreferences() = SDKAdPreferences().apply {
        dataParser.parseAge()?.let { setAge(it) }
    }

    fun configureAdPreferences() = configure(AdPreferences())

    fun configureNativeAdPreferences() = configure(NativeAdPreferences())

    private fun <T : AdPreferences> configure(adPreferences: T) = adPreferences.apply {
        dataParser.parseKeywords()?.let { setKeywords(it.joinToString(",")) }
    }
}
