/*
 * Describes the adapter with a fixed adapter version and network name, plus the Mintegral SDK
 * version read at the time of the call.
 */
package com.yandex.mobile.ads.mediation.base;

import com.mbridge.msdk.out.MBridgeSDK;

public class MintegralAdapterInfoProvider {

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo("16.9.71.0", "Mintegral", MBridgeSDK.getSdkVersion());
    }
}
