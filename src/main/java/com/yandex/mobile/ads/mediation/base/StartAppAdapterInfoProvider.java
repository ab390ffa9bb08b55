/*
 * Describes the adapter with a fixed adapter version and network name, plus the StartApp SDK
 * version read at the time of the call.
 */
package com.yandex.mobile.ads.mediation.base;

import com.startapp.sdk.adsbase.StartAppSDK;

public class StartAppAdapterInfoProvider {

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo("1.0.0", "StartApp", StartAppSDK.getVersion());
    }
}
