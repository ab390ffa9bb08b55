/*
 * Builds a fresh AdMob AdRequest with default settings on every call.
 */
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.AdRequest

class AdMobRequestParametersConfigurator(dataParser: AdMobMediationDataParser) {

    fun configureRequestParameters(): AdRequest = AdRequest.Builder().build()
}
