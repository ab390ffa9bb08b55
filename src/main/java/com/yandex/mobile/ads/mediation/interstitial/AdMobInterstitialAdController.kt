/*
 * Acts as the AdMob interstitial load callback and keeps the loaded ad until it is shown. It
 * forwards load, show, impression, click and dismiss events to the host listener. isLoaded is true
 * only between a successful load and the next show.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdMobInterstitialAdController(
    private val errorHandler: AdMobInterstitialErrorHandler,
    private val listener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
) : InterstitialAdLoadCallback() {

    private var interstitialAd: InterstitialAd? = null

    val isLoaded get() = interstitialAd != null

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The content callback is set before the ad is stored and the host is told, so the ad
        // already routes its events when the host learns it is loaded.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = listener.onInterstitialShown()

            override fun onAdImpression() = listener.onAdImpression()

            // Each click is reported twice to the host: as a click and as leaving the application.
            override fun onAdClicked() {
                listener.onInterstitialClicked()
                listener.onInterstitialLeftApplication()
            }

            override fun onAdDismissedFullScreenContent() = listener.onInterstitialDismissed()
        }
        this.interstitialAd = interstitialAd
        listener.onInterstitialLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) = errorHandler.handleOnAdFailedToLoad(loadAdError, listener)

    fun showInterstitial(activity: Activity) {
        interstitialAd?.show(activity)
        // Cleared even when no ad was held, so each loaded ad is shown at most once and isLoaded
        // turns false after a show.
        interstitialAd = null
    }
}
