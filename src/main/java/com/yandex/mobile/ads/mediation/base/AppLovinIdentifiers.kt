package com.yandex.mobile.ads.mediation.base

class AppLovinIdentifiers(val sdkKey: String, val zoneId: String)
