/*
 * Builds the Pangle init config from the app id. GDPR consent is set only when a value is given;
 * otherwise the builder's default is left in place.
 */
package com.yandex.mobile.ads.mediation.base

import com.bytedance.sdk.openadsdk.TTAdConfig

class PangleInitialisationConfigProvider {

    fun getConfig(appId: String, gdprConsent: Boolean?): TTAdConfig = TTAdConfig.Builder()
        .appId(appId)
        .apply { gdprConsent?.let { setGDPRConsent(it) } }
        .build()
}
