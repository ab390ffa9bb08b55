package com.yandex.mobile.ads.mediation.banner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.mediation.base.AdMobAdapterErrorConverter

class AdMobAdViewListener(
    private val adView: AdView,
    private val adMobAdapterErrorConverter: AdMobAdapterErrorConverter,
    private var mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener?
) : AdListener() {

    override fun onAdLoaded() {
        mediatedBannerAdapterListener?.onAdLoaded(adView)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        mediatedBannerAdapterListener?.onAdFailedToLoad(adMobAdapterErrorConverter.convertToMediatedError(loadAdError))
    }

    override fun onAdClicked() {
        mediatedBannerAdapterListener?.onAdClicked()
        mediatedBannerAdapterListener?.onAdLeftApplication()
    }

    override fun onAdImpression() {
        mediatedBannerAdapterListener?.onAdImpression()
    }

    /** Detaches the host's listener: nothing more is reported. */
    fun invalidate() {
        mediatedBannerAdapterListener = null
    }
}
