/*
 * Listens to every AppLovin event for one interstitial and forwards it to the host listener.
 * Through AppLovinLoadListener it also tells the adapter which ad it holds: a received ad is
 * passed on, and a hidden one is replaced by null. The adapter therefore holds an ad only between
 * load and dismissal. Load failures carry only AppLovin's integer code, which the error factory
 * maps to a host error.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener

class AppLovinInterstitialListener(
    private val appLovinAdapterErrorFactory: AppLovinAdapterErrorFactory,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapterListener,
    private val appLovinLoadListener: AppLovinLoadListener
) : AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdLoadListener, AppLovinAdVideoPlaybackListener {

    override fun adReceived(appLovinAd: AppLovinAd) {
        // The ad is handed back first, so the adapter is loaded when the host hears of it.
        appLovinLoadListener.onAppLovinAdLoaded(appLovinAd)
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    override fun failedToReceiveAd(errorCode: Int) {
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
            appLovinAdapterErrorFactory.convertAppLovinError(errorCode))
    }

    /**
     * Each click is reported twice to the host: as a click and as leaving the application.
     */
    override fun adClicked(appLovinAd: AppLovinAd) {
        mediatedInterstitialAdapterListener.onInterstitialClicked()
        mediatedInterstitialAdapterListener.onInterstitialLeftApplication()
    }

    /**
     * One display event yields both shown and impression, in that order.
     */
    override fun adDisplayed(appLovinAd: AppLovinAd) {
        mediatedInterstitialAdapterListener.onInterstitialShown()
        mediatedInterstitialAdapterListener.onAdImpression()
    }

    override fun adHidden(appLovinAd: AppLovinAd) {
        // A hidden ad is not shown again: the adapter is not loaded until its next load.
        appLovinLoadListener.onAppLovinAdLoaded(null)
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }
}
