package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.*
import com.yandex.mobile.ads.mediation.banner.*
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.*
import com.yandex.mobile.ads.mediation.base.*
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError.*
import com.yandex.mobile.ads.mediation.interstitial.*
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.*
import com.yandex.mobile.ads.mediation.nativeads.*
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapter.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.mockito.kotlin.*
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AdMobAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val unit = mapOf("ad_unit_id" to "unit")
    private val none = mapOf("ad_unit_id" to "none")
    private val banner = mapOf("width" to 320, "height" to 50)

    private fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()
    private fun error(code: Int) = argThat<MediatedAdRequestError> { this.code == code }

    @Before
    fun fill() = AdServer.put("unit", mapOf("title" to "T", "body" to "B", "call_to_action" to "C",
        "sponsored" to "S", "rating" to "4.5", "icon" to "i:", "image" to "m:"))

    @After
    fun clear() = AdServer.clear()

    @Test
    fun bannerLoadsFailsAndInvalidates() {
        val listener = mock<MediatedBannerAdapterListener>()
        val adapter = AdMobBannerAdapter()
        adapter.loadBanner(activity, listener, banner, emptyMap())
        adapter.loadBanner(activity, listener, emptyMap(), unit)
        verify(listener, times(2)).onAdFailedToLoad(error(INVALID_REQUEST))
        adapter.loadBanner(activity, listener, banner, none)
        adapter.loadBanner(activity, listener, banner, unit)
        idle()
        verify(listener).onAdFailedToLoad(error(NO_FILL))
        val view = argumentCaptor<View>().apply { verify(listener).onAdLoaded(capture()) }.firstValue as AdView
        assertEquals(AdSize.BANNER to "unit", view.adSize to view.adUnitId)
        verify(listener).onAdImpression()
        view.performClick()
        adapter.onInvalidate()
        view.performClick()
        verify(listener).onAdClicked()
        verify(listener).onAdLeftApplication()
    }

    @Test
    fun bannerSizeIsTheLargestThatFits() {
        val sizes = listOf(728 to 250, 728 to 249, 467 to 100, 300 to 49).map { (width, height) ->
            AdMobAdSizeConfigurator().calculateAdSize(activity,
                AdMobMediationDataParser(mapOf("width" to width, "height" to height), emptyMap()))
        }
        assertEquals(listOf(AdSize.MEDIUM_RECTANGLE, AdSize.LEADERBOARD, AdSize.LARGE_BANNER, null), sizes)
    }

    @Test
    fun interstitialFailsOrLoadsShowsAndInvalidates() {
        val listener = mock<MediatedInterstitialAdapterListener>()
        val adapter = AdMobInterstitialAdapter()
        adapter.loadInterstitial(activity.application, listener, emptyMap(), unit)
        adapter.loadInterstitial(activity, listener, emptyMap(), mapOf("ad_unit_id" to ""))
        verify(listener, times(2)).onInterstitialFailedToLoad(error(INVALID_REQUEST))
        adapter.loadInterstitial(activity, listener, emptyMap(), none)
        idle()
        verify(listener).onInterstitialFailedToLoad(error(NO_FILL))
        adapter.loadInterstitial(activity, listener, emptyMap(), unit)
        idle()
        verify(listener).onInterstitialLoaded()
        assertTrue(adapter.isLoaded)
        adapter.showInterstitial()
        idle()
        inOrder(listener) {
            verify(listener).onInterstitialShown()
            verify(listener).onAdImpression()
            verify(listener).onInterstitialDismissed()
        }
        adapter.onInvalidate()
        assertFalse(adapter.isLoaded)
    }

    @Test
    fun nativeAdCarriesTheServedAssetsOrFails() {
        val listener = mock<MediatedNativeAdapterListener>()
        val adapter = AdMobNativeAdapter()
        adapter.loadAd(activity, listener, emptyMap(), emptyMap())
        verify(listener).onAdFailedToLoad(error(INVALID_REQUEST))
        adapter.loadAd(activity, listener, emptyMap(), none)
        adapter.loadAd(activity, listener, emptyMap(), unit)
        idle()
        verify(listener).onAdFailedToLoad(error(NO_FILL))
        val ad = argumentCaptor<MediatedNativeAd>().apply { verify(listener).onAdLoaded(capture()) }.firstValue
        assertEquals(listOf("T", "B", "C", "S", "4.5", "i:", "m:"), with(ad.mediatedNativeAdAssets) {
            listOf(title, body, callToAction, sponsored, rating, icon.url, image.url) })
    }

    @Test
    fun errorsAreConverted() {
        val converter = AdMobAdapterErrorConverter()
        assertEquals(listOf(INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL, NO_FILL),
            listOf(0, 1, 2, 3, 9).map { converter.convertToMediatedError(LoadAdError(it, "m")).code })
        val listener = mock<MediatedInterstitialAdapterListener>()
        val exceptionMessage: String? = null
        AdMobInterstitialErrorHandler().handleOnAdFailedToLoad(exceptionMessage, listener)
        verify(listener).onInterstitialFailedToLoad(error(INTERNAL_ERROR))
    }
}
