package com.yandex.mobile.ads.mediation.base;

import com.mbridge.msdk.out.MBridgeSDK;

public class MintegralAdapterInfoProvider {

    private static final String ADAPTER_VERSION = "16.9.71.0";

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo(ADAPTER_VERSION, "Mintegral", MBridgeSDK.getSdkVersion());
    }
}
