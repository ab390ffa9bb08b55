package com.yandex.mobile.ads.mediation.base;

import com.google.android.gms.ads.MobileAds;

/**
 * Java, so that both `.adapterInfo` (banner, interstitial) and `.getAdapterInfo()` (native) reach it.
 */
public class AdMobAdapterInfoProvider {

    private static final String ADAPTER_VERSION = "23.6.0.0";
    private static final String NETWORK_NAME = "AdMob";

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo(ADAPTER_VERSION, NETWORK_NAME, MobileAds.getVersion().toString());
    }
}
