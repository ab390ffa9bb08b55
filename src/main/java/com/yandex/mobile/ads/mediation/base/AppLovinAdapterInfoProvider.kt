package com.yandex.mobile.ads.mediation.base

import com.applovin.sdk.AppLovinSdk

class AppLovinAdapterInfoProvider {

    val adapterInfo = MediatedAdapterInfo(ADAPTER_VERSION, NETWORK_NAME, AppLovinSdk.VERSION)

    private companion object {
        const val ADAPTER_VERSION = "13.0.1.0"
        const val NETWORK_NAME = "AppLovin"
    }
}
