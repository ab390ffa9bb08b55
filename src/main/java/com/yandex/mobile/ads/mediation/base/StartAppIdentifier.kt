/*
 * Groups the app id, account id and ad tag; any of them may be null, since nothing here checks
 * them.
 */
package com.yandex.mobile.ads.mediation.base

class StartAppIdentifier(
    val appId: String?,
    val accountId: String?,
    val tag: String?
)
