/*
 * Describes the adapter with a fixed adapter version and network name, plus the AdMob SDK version
 * read at the time of the call.
 */
package com.yandex.mobile.ads.mediation.base;

import com.google.android.gms.ads.MobileAds;

public class AdMobAdapterInfoProvider {

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo("23.6.0.0", "AdMob", MobileAds.getVersion());
    }
}
