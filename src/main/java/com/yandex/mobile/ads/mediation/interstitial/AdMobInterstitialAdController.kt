package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class AdMobInterstitialAdController(
    private val errorHandler: AdMobInterstitialErrorHandler,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener
) : InterstitialAdLoadCallback() {

    private var interstitialAd: InterstitialAd? = null

    val isLoaded: Boolean
        get() = interstitialAd != null

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = mediatedInterstitialAdapterListener.onInterstitialShown()

            override fun onAdImpression() = mediatedInterstitialAdapterListener.onAdImpression()

            override fun onAdClicked() {
                mediatedInterstitialAdapterListener.onInterstitialClicked()
                mediatedInterstitialAdapterListener.onInterstitialLeftApplication()
            }

            override fun onAdDismissedFullScreenContent() =
                mediatedInterstitialAdapterListener.onInterstitialDismissed()
        }
        this.interstitialAd = interstitialAd
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        errorHandler.handleOnAdFailedToLoad(loadAdError, mediatedInterstitialAdapterListener)
    }

    fun showInterstitial(activity: Activity) {
        interstitialAd?.show(activity)
    }
}
