/*
 * Passes the host's consent flag to Vungle: true opts in, false opts out, and a missing flag
 * leaves the SDK's consent status unchanged.
 */
package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.Vungle

class VungleUserDataConfigurator {

    fun configureUserData(mediationDataParser: VungleMediationDataParser) {
        mediationDataParser.parseUserConsent()?.let { userConsent ->
            val consent = if (userConsent) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT
            // The same fixed consent message version is sent with every update.
            Vungle.updateConsentStatus(consent, CONSENT_MESSAGE_VERSION)
        }
    }

    private companion object {
        const val CONSENT_MESSAGE_VERSION = "1.0.0"
    }
}
