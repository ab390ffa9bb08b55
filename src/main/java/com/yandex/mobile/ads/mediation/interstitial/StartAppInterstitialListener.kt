/*
 * Forwards StartApp load and display events for one interstitial to the host listener.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.yandex.mobile.ads.mediation.base.StartAppAdapterErrorConverter

class StartAppInterstitialListener(
    private val startAppAdapterErrorConverter: StartAppAdapterErrorConverter,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
) : AdEventListener, AdDisplayListener {

    override fun onReceiveAd(ad: Ad) {
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    /**
     * Every load failure is reported as no fill, whatever its cause, and carries the ad's error
     * message.
     */
    override fun onFailedToReceiveAd(ad: Ad) {
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(
            startAppAdapterErrorConverter.convertToNoFillError(ad.errorMessage)
        )
    }

    /**
     * One display event yields both shown and impression.
     */
    override fun adDisplayed(ad: Ad) {
        mediatedInterstitialAdapterListener.onInterstitialShown()
        mediatedInterstitialAdapterListener.onAdImpression()
    }

    override fun adHidden(ad: Ad) {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    /**
     * Unlike the AdMob and AppLovin listeners here, a click is not also reported as leaving the
     * application.
     */
    override fun adClicked(ad: Ad) {
        mediatedInterstitialAdapterListener.onInterstitialClicked()
    }
}
