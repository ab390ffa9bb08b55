package com.yandex.mobile.ads.mediation.base

class AppLovinMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    /** Null unless both the SDK key and the zone id are given. */
    fun parseAppLovinIdentifiers(): AppLovinIdentifiers? {
        val sdkKey = parseSdkKey()
        val zoneId = serverExtras[ZONE_ID]
        return if (!sdkKey.isNullOrEmpty() && !zoneId.isNullOrEmpty()) AppLovinIdentifiers(sdkKey, zoneId) else null
    }

    fun parseSdkKey(): String? = serverExtras[SDK_KEY]

    fun parseBidId(): String? = serverExtras[BID_ID]

    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    fun parseAdWidth(): Int? = localExtras[WIDTH] as? Int

    fun parseAdHeight(): Int? = localExtras[HEIGHT] as? Int

    private companion object {
        const val SDK_KEY = "sdk_key"
        const val ZONE_ID = "zone_id"
        const val BID_ID = "bid_id"
        const val USER_CONSENT = "user_consent"
        const val WIDTH = "width"
        const val HEIGHT = "height"
    }
}
