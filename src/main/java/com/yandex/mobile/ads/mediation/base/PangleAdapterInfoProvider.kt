/*
 * Describes the Pangle adapter. The getter builds a new description on every read, so the SDK
 * version comes from the ad manager at that moment.
 */
package com.yandex.mobile.ads.mediation.base

import com.bytedance.sdk.openadsdk.TTAdSdk

class PangleAdapterInfoProvider {

    val adapterInfo: MediatedAdapterInfo
        get() = MediatedAdapterInfo(ADAPTER_VERSION, NETWORK_NAME, TTAdSdk.getAdManager().sdkVersion)

    private companion object {
        const val ADAPTER_VERSION = "1.0.0"
        const val NETWORK_NAME = "Pangle"
    }
}
