/*
 * Passes the user's consent from the local extras to AppLovin's privacy settings. When no Boolean
 * consent is present, nothing is passed to AppLovin at all.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings

class AppLovinPrivacySettingsConfigurator {

    fun configurePrivacySettings(context: Context, mediationDataParser: AppLovinMediationDataParser) {
        mediationDataParser.parseUserConsent()?.let { AppLovinPrivacySettings.setHasUserConsent(it, context) }
    }
}
