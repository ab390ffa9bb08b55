/*
 * Adapts four AppLovin ad-view callback interfaces to the single mediation banner listener. A
 * received ad is first rendered into the held view, and that view is then reported as loaded.
 * Failures, clicks, displays and departures map one-to-one onto mediation callbacks, while hiding
 * is ignored.
 */
package com.yandex.mobile.ads.mediation.banner

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory

class AppLovinViewBannerListener(
    private val appLovinAdView: AppLovinAdView,
    private val appLovinAdapterErrorFactory: AppLovinAdapterErrorFactory,
    private val mediatedBannerAdapterListener: MediatedBannerAdapterListener
) : AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdLoadListener, AppLovinAdViewEventListener {

    /**
     * Rendering comes before onAdLoaded, so the view handed to the mediation listener already
     * shows the ad's content.
     */
    override fun adReceived(appLovinAd: AppLovinAd) {
        appLovinAdView.renderAd(appLovinAd)
        mediatedBannerAdapterListener.onAdLoaded(appLovinAdView)
    }

    /**
     * The raw integer code is translated by the error factory, and any code it does not recognise
     * becomes an internal error.
     */
    override fun failedToReceiveAd(errorCode: Int) {
        mediatedBannerAdapterListener.onAdFailedToLoad(appLovinAdapterErrorFactory.convertAppLovinError(errorCode))
    }

    override fun adClicked(appLovinAd: AppLovinAd) {
        mediatedBannerAdapterListener.onAdClicked()
    }

    /**
     * A display of the ad is what counts as the impression.
     */
    override fun adDisplayed(appLovinAd: AppLovinAd) {
        mediatedBannerAdapterListener.onAdImpression()
    }

    /**
     * Hiding has no mediation counterpart, so it is deliberately a no-op.
     */
    override fun adHidden(appLovinAd: AppLovinAd) = Unit

    override fun adLeftApplication(appLovinAd: AppLovinAd, appLovinAdView: AppLovinAdView) {
        mediatedBannerAdapterListener.onAdLeftApplication()
    }
}
