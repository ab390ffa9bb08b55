/*
 * Holds the four Mintegral identifiers; as a data class, two instances are equal when all four
 * values match.
 */
package com.yandex.mobile.ads.mediation.base

data class MintegralIdentifiers(
    val appId: String,
    val appKey: String,
    val placementId: String,
    val adUnitId: String
)
