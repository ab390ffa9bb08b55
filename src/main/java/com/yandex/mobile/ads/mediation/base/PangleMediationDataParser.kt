/*
 * Reads the Pangle identifiers, bid id and consent from the server and local extras, using the
 * keys held in the companion object.
 */
package com.yandex.mobile.ads.mediation.base

class PangleMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>
) {

    /**
     * Both ids must be present and non-empty; for example, an app id with no placement id gives
     * null.
     */
    fun parsePangleIdentifiers(): PangleIdentifiers? {
        val appId = parseAppId()
        val placementId = serverExtras[PLACEMENT_ID]
        return if (!appId.isNullOrEmpty() && !placementId.isNullOrEmpty()) {
            PangleIdentifiers(appId, placementId)
        } else {
            null
        }
    }

    fun parseAppId() = serverExtras[APP_ID]

    /**
     * A consent value that is not a Boolean is treated as absent.
     */
    fun parseUserConsent() = localExtras[USER_CONSENT] as? Boolean

    fun parseBidId() = serverExtras[BID_ID]

    private companion object {
        const val APP_ID = "app_id"
        const val PLACEMENT_ID = "placement_id"
        const val BID_ID = "bid_id"
        const val USER_CONSENT = "user_consent"
    }
}
