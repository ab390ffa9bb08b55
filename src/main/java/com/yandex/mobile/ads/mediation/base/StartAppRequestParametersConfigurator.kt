/*
 * Creates default StartApp preference objects for SDK setup, for regular ad requests and for
 * native ad requests, building a new instance on every call.
 */
package com.yandex.mobile.ads.mediation.base

import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.adsbase.SDKAdPreferences
import com.startapp.sdk.adsbase.model.AdPreferences

class StartAppRequestParametersConfigurator(dataParser: StartAppMediationDataParser) {

    fun configureSdkAdPreferences() = SDKAdPreferences()

    fun configureAdPreferences() = AdPreferences()

    fun configureNativeAdPreferences() = NativeAdPreferences()
}
