/*
 * Reads the StartApp identifier, slot size and consent from the extras.
 */
package com.yandex.mobile.ads.mediation.base

class StartAppMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    /**
     * Always returns an identifier; a missing key leaves its field null instead of failing.
     */
    fun parseStartAppIdentifier() = StartAppIdentifier(
        appId = serverExtras["app_id"],
        accountId = serverExtras["account_id"],
        tag = serverExtras["ad_tag"]
    )

    fun parseAdWidth() = localExtras["width"] as? Int

    fun parseAdHeight() = localExtras["height"] as? Int

    fun parseUserConsent() = localExtras["user_consent"] as? Boolean
}
