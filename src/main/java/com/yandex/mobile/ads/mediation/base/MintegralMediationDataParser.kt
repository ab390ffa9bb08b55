package com.yandex.mobile.ads.mediation.base

class MintegralMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    /**
     * Null when any of the four ids is absent.
     */
    fun parseMintegralIdentifiers(): MintegralIdentifiers? {
        val appId = serverExtras[APP_ID] ?: return null
        val appKey = serverExtras[APP_KEY] ?: return null
        val placementId = serverExtras[PLACEMENT_ID] ?: return null
        val adUnitId = serverExtras[AD_UNIT_ID] ?: return null
        return MintegralIdentifiers(appId, appKey, placementId, adUnitId)
    }

    fun parseBidId(): String? = serverExtras[BID_ID]

    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    fun parseAdWidth(): Int? = localExtras[WIDTH] as? Int

    fun parseAdHeight(): Int? = localExtras[HEIGHT] as? Int

    private companion object {
        const val APP_ID = "app_id"
        const val APP_KEY = "app_key"
        const val PLACEMENT_ID = "placement_id"
        const val AD_UNIT_ID = "ad_unit_id"
        const val BID_ID = "bid_id"
        const val USER_CONSENT = "user_consent"
        const val WIDTH = "width"
        const val HEIGHT = "height"
    }
}
