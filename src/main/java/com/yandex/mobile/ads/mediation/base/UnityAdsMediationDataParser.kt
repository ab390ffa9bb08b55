/*
 * Reads the Unity Ads ids from server extras, and the banner size and consent from local extras.
 */
package com.yandex.mobile.ads.mediation.base

class UnityAdsMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String?>,
) {

    fun parseUnityAdsIdentifier() = UnityAdsIdentifier(
        serverExtras["game_id"],
        serverExtras["placement_id"],
    )

    /**
     * A missing key or a value of another type yields null instead of failing the cast.
     */
    fun parseAdWidth() = localExtras["width"] as? Int

    fun parseAdHeight() = localExtras["height"] as? Int

    fun parseUserConsent() = localExtras["user_consent"] as? Boolean
}
