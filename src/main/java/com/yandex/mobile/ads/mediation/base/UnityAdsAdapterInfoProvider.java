/*
 * Describes the Unity Ads adapter, using the lowercase network name "unityads" and the SDK version
 * read from UnityAds on each call.
 */
package com.yandex.mobile.ads.mediation.base;

import com.unity3d.ads.UnityAds;

// Java: read both as `.adapterInfo` and as `.getAdapterInfo()`.
public class UnityAdsAdapterInfoProvider {

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo("4.12.0.0", "unityads", UnityAds.getVersion());
    }
}
