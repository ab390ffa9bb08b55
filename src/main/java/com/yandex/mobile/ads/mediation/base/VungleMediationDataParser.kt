/*
 * Reads the Vungle ids from server extras, and consent and banner size from local extras.
 */
package com.yandex.mobile.ads.mediation.base

class VungleMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String?>,
) {

    fun parseVungleIdentifiers(): VungleIdentifiers? {
        val appId = serverExtras[APP_ID]
        val placementId = serverExtras[PLACEMENT_ID]
        // Both ids must be non-blank, or no identifiers are returned; for example, app_id "a" with
        // placement_id " " yields null.
        return if (!appId.isNullOrBlank() && !placementId.isNullOrBlank()) {
            VungleIdentifiers(appId, placementId)
        } else {
            null
        }
    }

    /**
     * A missing key or a value of another type gives null, not an exception.
     */
    fun parseUserConsent() = localExtras[USER_CONSENT] as? Boolean

    fun parseAdWidth() = localExtras[WIDTH] as? Int

    fun parseAdHeight() = localExtras[HEIGHT] as? Int

    private companion object {
        const val APP_ID = "app_id"
        const val PLACEMENT_ID = "placement_id"
        const val USER_CONSENT = "user_consent"
        const val WIDTH = "width"
        const val HEIGHT = "height"
    }
}

/**
 * Built only after the blank checks, so both ids are non-null.
 */
class VungleIdentifiers(val appId: String, val placementId: String)
