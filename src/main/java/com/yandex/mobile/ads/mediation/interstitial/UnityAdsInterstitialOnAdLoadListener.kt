/*
 * Relays a load result that is already built to the host listener; the caller supplies the error,
 * so no Unity Ads codes are read here.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class UnityAdsInterstitialOnAdLoadListener(
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
) {

    fun onAdLoaded() {
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    fun onAdFailedToLoad(error: MediatedAdRequestError) {
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(error)
    }
}
