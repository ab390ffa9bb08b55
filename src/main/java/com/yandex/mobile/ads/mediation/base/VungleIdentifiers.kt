package com.yandex.mobile.ads.mediation.base

class VungleIdentifiers(val appId: String, val placementId: String)
