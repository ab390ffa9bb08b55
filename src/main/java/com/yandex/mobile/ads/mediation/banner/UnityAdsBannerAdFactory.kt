/*
 * Creates a new Unity BannerView bound to the given activity, placement id and size each time it
 * is called.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class UnityAdsBannerAdFactory {

    fun createBannerAd(activity: Activity, placementId: String, size: UnityBannerSize): BannerView? =
        BannerView(activity, placementId, size)
}
