/*
 * Holds the game and placement ids read from server extras; either is null when absent.
 */
package com.yandex.mobile.ads.mediation.base

class UnityAdsIdentifier(
    val gameId: String?,
    val placementId: String?,
)
