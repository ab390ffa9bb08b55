/*
 * Reads the AppLovin identifiers, bid id, consent and slot size from the server and local extras.
 * The typed getters return null for values that are absent or of the wrong type.
 */
package com.yandex.mobile.ads.mediation.base

class AppLovinMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    /**
     * The SDK key and the zone id must both be present and non-empty, otherwise no identifiers are
     * returned; for example, an empty zone id gives null.
     */
    fun parseAppLovinIdentifiers(): AppLovinIdentifiers? {
        val sdkKey = parseSdkKey()
        val zoneId = serverExtras["zone_id"]
        return if (!sdkKey.isNullOrEmpty() && !zoneId.isNullOrEmpty()) AppLovinIdentifiers(sdkKey, zoneId) else null
    }

    fun parseSdkKey(): String? = serverExtras["sdk_key"]

    fun parseBidId(): String? = serverExtras["bid_id"]

    fun parseUserConsent(): Boolean? = localExtras["user_consent"] as? Boolean

    fun parseAdWidth(): Int? = localExtras["width"] as? Int

    fun parseAdHeight(): Int? = localExtras["height"] as? Int
}

/**
 * Pairs a non-empty SDK key and zone id, as produced by parseAppLovinIdentifiers.
 */
class AppLovinIdentifiers(val sdkKey: String, val zoneId: String)
