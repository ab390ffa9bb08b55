/*
 * Holds the app id and placement id, both of which parsePangleIdentifiers has checked are
 * non-empty.
 */
package com.yandex.mobile.ads.mediation.base

class PangleIdentifiers(val appId: String, val placementId: String)
