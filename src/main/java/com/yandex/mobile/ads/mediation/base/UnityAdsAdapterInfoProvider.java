package com.yandex.mobile.ads.mediation.base;

import com.unity3d.ads.UnityAds;

/** Java, because the adapters read it both as `.adapterInfo` and as `.getAdapterInfo()`. */
public class UnityAdsAdapterInfoProvider {

    private static final String ADAPTER_VERSION = "4.12.0.0";
    private static final String NETWORK_NAME = "unityads";

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo(ADAPTER_VERSION, NETWORK_NAME, UnityAds.getVersion());
    }
}
