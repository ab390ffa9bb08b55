/*
 * Turns the first Mintegral campaign of a native load into host assets and reports it, or else
 * reports a load error. The assets are built once, when the load arrives, and each later query
 * returns them.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.NativeListener
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.nativeads.common.MBCommonNativeAd

class MintegralNativeListener(
    private val adapterListener: MediatedNativeAdapter.MediatedNativeAdapterListener,
    private val errorFactory: MintegralAdapterErrorFactory,
    private val nativeAd: MBCommonNativeAd
) : NativeListener {

    override fun onAdLoaded(campaigns: List<Campaign>?) {
        // A null or empty campaign list is reported as a load failure with no message, and nothing
        // else runs.
        val campaign = campaigns?.firstOrNull() ?: return onAdLoadError(null)
        val assets = MediatedNativeAdAssets.Builder()
            .setTitle(campaign.title)
            .setBody(campaign.description)
            .setCallToAction(campaign.callToAction)
            // A rating of 0 means the campaign has none.
            .setRating(campaign.rating.takeIf { it > 0 }?.toString())
            .setIcon(createImage(campaign.iconUrl))
            .setImage(createImage(campaign.imageUrl))
            .build()
        adapterListener.onAdLoaded(object : MediatedNativeAd {
            override fun getMediatedNativeAdAssets() = assets
        })
    }

    override fun onAdLoadError(errorMsg: String?) =
        adapterListener.onAdFailedToLoad(errorFactory.createLoadError(errorMsg))

    private fun createImage(url: String?) =
        url?.let { MediatedNativeAdImage.Builder(it).build() }
}
