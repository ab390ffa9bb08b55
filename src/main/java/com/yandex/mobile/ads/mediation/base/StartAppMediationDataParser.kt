package com.yandex.mobile.ads.mediation.base

class StartAppMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    fun parseStartAppIdentifier() = StartAppIdentifier(
        appId = serverExtras[APP_ID],
        accountId = serverExtras[ACCOUNT_ID],
        tag = serverExtras[AD_TAG]
    )

    fun parseAdWidth() = localExtras[WIDTH] as? Int

    fun parseAdHeight() = localExtras[HEIGHT] as? Int

    fun parseUserConsent() = localExtras[USER_CONSENT] as? Boolean

    fun parseAge() = localExtras[AGE] as? Int

    fun parseKeywords() = (localExtras[KEYWORDS] as? List<*>)?.filterIsInstance<String>()

    companion object {
        private const val APP_ID = "app_id"
        private const val ACCOUNT_ID = "account_id"
        private const val AD_TAG = "ad_tag"
        private const val WIDTH = "width"
        private const val HEIGHT = "height"
        private const val USER_CONSENT = "user_consent"
        private const val AGE = "age"
        private const val KEYWORDS = "keywords"
    }
}
