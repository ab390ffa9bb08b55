/*
 * Reads the Mintegral identifiers, bid id, consent and slot size from the server and local extras.
 */
package com.yandex.mobile.ads.mediation.base

class MintegralMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    /**
     * Each elvis returns from the whole function, so any single missing key gives null; empty
     * strings are accepted as they are.
     */
    fun parseMintegralIdentifiers(): MintegralIdentifiers? = MintegralIdentifiers(
        serverExtras["app_id"] ?: return null,
        serverExtras["app_key"] ?: return null,
        serverExtras["placement_id"] ?: return null,
        serverExtras["ad_unit_id"] ?: return null
    )

    fun parseBidId(): String? = serverExtras["bid_id"]

    fun parseUserConsent(): Boolean? = localExtras["user_consent"] as? Boolean

    fun parseAdWidth(): Int? = localExtras["width"] as? Int

    fun parseAdHeight(): Int? = localExtras["height"] as? Int
}
