/*
 * Passes the consent from the local extras to StartApp as the personalized-ads consent, stamped
 * with the current time. Without a Boolean consent, nothing is sent.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.startapp.sdk.adsbase.StartAppSDK

class StartAppSdkConfigurator {

    fun configureUserConsent(context: Context, dataParser: StartAppMediationDataParser) {
        dataParser.parseUserConsent()?.let {
            StartAppSDK.setUserConsent(context, PERSONALIZED_ADS_CONSENT, System.currentTimeMillis(), it)
        }
    }

    companion object {
        private const val PERSONALIZED_ADS_CONSENT = "pas"
    }
}
