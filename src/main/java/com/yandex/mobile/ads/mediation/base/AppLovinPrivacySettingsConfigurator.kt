package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings

class AppLovinPrivacySettingsConfigurator {

    /** The app's consent is passed on when given; otherwise the SDK's setting is left as it is. */
    fun configurePrivacySettings(context: Context, mediationDataParser: AppLovinMediationDataParser) {
        mediationDataParser.parseUserConsent()?.let { AppLovinPrivacySettings.setHasUserConsent(it, context) }
    }
}
