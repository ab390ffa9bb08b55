// Stand-in for the host SDK (the ad SDK that loads these adapters), not the real one.
package com.yandex.mobile.ads.mediation.nativeads;

/**
 * Only the assets getter exists in this stub, unlike Yandex, whose interface also has methods to
 * bind, unbind and destroy the ad.
 */
public interface MediatedNativeAd {

    MediatedNativeAdAssets getMediatedNativeAdAssets();
}
