package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityAdsFullscreenPresenter(
    private val placementId: String,
    private val showListener: IUnityAdsShowListener,
) {

    fun present(activity: Activity) {
        UnityAds.show(activity, placementId, showListener)
    }
}
