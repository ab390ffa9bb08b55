package com.yandex.mobile.ads.mediation.base

class UnityAdsMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String?>,
) {

    fun parseUnityAdsIdentifier() = UnityAdsIdentifier(
        serverExtras[GAME_ID],
        serverExtras[PLACEMENT_ID],
    )

    fun parseAdWidth() = localExtras[WIDTH] as? Int

    fun parseAdHeight() = localExtras[HEIGHT] as? Int

    fun parseUserConsent() = localExtras[USER_CONSENT] as? Boolean

    private companion object {
        const val GAME_ID = "game_id"
        const val PLACEMENT_ID = "placement_id"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val USER_CONSENT = "user_consent"
    }
}
