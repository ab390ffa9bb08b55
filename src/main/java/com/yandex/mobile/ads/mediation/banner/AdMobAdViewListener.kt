/*
 * Forwards AdMob banner events for one AdView to the mediation listener, converting load errors on
 * the way. Every callback goes through the nullable listener, so once invalidate has run, later
 * events are dropped.
 */
package com.yandex.mobile.ads.mediation.banner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

class AdMobAdViewListener(
    private val adView: AdView,
    private val errorConverter: AdMobAdapterErrorConverter,
    private var listener: MediatedBannerAdapter.MediatedBannerAdapterListener?
) : AdListener() {

    override fun onAdLoaded() {
        listener?.onAdLoaded(adView)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        listener?.onAdFailedToLoad(errorConverter.convertToMediatedError(loadAdError))
    }

    /**
     * A single AdMob click is reported as both a click and a departure from the app, in that
     * order.
     */
    override fun onAdClicked() {
        listener?.onAdClicked()
        listener?.onAdLeftApplication()
    }

    override fun onAdImpression() {
        listener?.onAdImpression()
    }

    /**
     * The AdView may still deliver callbacks after this call, and clearing the reference keeps
     * them from reaching the old listener.
     */
    fun invalidate() {
        listener = null
    }
}
