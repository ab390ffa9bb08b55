package com.yandex.mobile.ads.mediation.base;

import com.startapp.sdk.adsbase.StartAppSDK;

public class StartAppAdapterInfoProvider {

    private static final String ADAPTER_VERSION = "1.0.0";
    private static final String NETWORK_NAME = "StartApp";

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo(ADAPTER_VERSION, NETWORK_NAME, StartAppSDK.getVersion());
    }
}
