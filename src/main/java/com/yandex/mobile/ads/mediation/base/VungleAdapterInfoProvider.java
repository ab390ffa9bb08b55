/*
 * Reports the adapter's fixed version and network name together with the Vungle SDK version, read
 * at call time.
 */
package com.yandex.mobile.ads.mediation.base;

import com.vungle.warren.Vungle;

/** Java, because the adapters read it both as `.adapterInfo` and as `.getAdapterInfo()`. */
public class VungleAdapterInfoProvider {

    private static final String ADAPTER_VERSION = "6.12.1.0";
    private static final String NETWORK_NAME = "vungle";

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo(ADAPTER_VERSION, NETWORK_NAME, Vungle.getSdkVersion());
    }
}
