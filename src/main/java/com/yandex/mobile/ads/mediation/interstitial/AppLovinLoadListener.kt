/*
 * Lets the listener hand the adapter its current AppLovin ad, or null once the ad is gone.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.applovin.sdk.AppLovinAd

interface AppLovinLoadListener {

    fun onAppLovinAdLoaded(appLovinAd: AppLovinAd?)
}
