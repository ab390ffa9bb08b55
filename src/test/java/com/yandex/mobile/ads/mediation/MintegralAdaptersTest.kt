package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import android.view.View
import com.yandex.mobile.ads.mediation.banner.*
import com.yandex.mobile.ads.mediation.base.*
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError.*
import com.yandex.mobile.ads.mediation.interstitial.*
import com.yandex.mobile.ads.mediation.nativeads.*
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.mockito.kotlin.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

// The first test (by name) needs the SDK not yet initialised.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MintegralAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ids = mapOf("app_id" to "a", "app_key" to "k", "placement_id" to "p", "ad_unit_id" to "u")
    private val banner = mock<MediatedBannerAdapter.MediatedBannerAdapterListener>()
    private val interstitial = mock<MediatedInterstitialAdapter.MediatedInterstitialAdapterListener>()
    private val native = mock<MediatedNativeAdapter.MediatedNativeAdapterListener>()

    init {
        AdServer.clear()
        AdServer.put("u", mapOf("title" to "T", "body" to "B", "call_to_action" to "Go", "rating" to "4.5",
            "icon" to "i", "image" to "m"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun error(code: Int, text: String = "") =
        argThat<MediatedAdRequestError> { this.code == code && description.startsWith(text) }

    private fun loadBanner(server: Map<String, String> = ids, width: Int = 320, height: Int = 50) =
        MintegralBannerAdapter().apply { loadBanner(activity, banner, mapOf("width" to width, "height" to height), server) }

    private fun loadInterstitial(server: Map<String, String> = ids) =
        MintegralInterstitialAdapter().apply { loadInterstitial(activity, interstitial, emptyMap(), server) }

    private fun loadNative(server: Map<String, String> = ids) =
        MintegralNativeAdapter().loadAd(activity, native, emptyMap(), server)

    private fun assertNativeAssets(expected: String) =
        verify(native).onAdLoaded(check { assertEquals(expected, it.mediatedNativeAdAssets.toString()) })

    @Test
    fun initialisationTellsAllWaitingAndRetriesAfterFailure() {
        val token = mock<MediatedBidderTokenLoadListener>()
        MintegralBannerAdapter().loadBidderToken(activity, ids, token)
        verify(token).onBidderTokenFailedToLoad(any())
        val noKey = ids + ("app_key" to "")
        loadBanner(noKey)
        loadNative(noKey)
        idle()
        verify(banner).onAdFailedToLoad(error(INTERNAL_ERROR, "Failed to initialize"))
        verify(native).onAdFailedToLoad(error(INTERNAL_ERROR, "appId or appKey"))

        loadBanner().onInvalidate()
        loadBanner()
        loadNative()
        idle()
        verify(banner).onAdLoaded(any())
        verify(native).onAdLoaded(any())
        MintegralNativeAdapter().loadBidderToken(activity, ids, token)
        verify(token).onBidderTokenLoaded(argThat { length == 36 })
    }

    @Test
    fun loadsBannerOfLargestFittingSizeWithImpressionAndClick() {
        listOf(320 to 60, 400 to 100, 400 to 300, 800 to 100).forEach { loadBanner(ids, it.first, it.second) }
        idle()
        val views = argumentCaptor<View>().apply { verify(banner, times(4)).onAdLoaded(capture()) }.allValues
        assertEquals(listOf(320 to 50, 320 to 90, 300 to 250, 728 to 90),
            views.map { it.layoutParams.run { width to height } })
        views[0].performClick()
        verify(banner, times(4)).onAdImpression()
        verify(banner).onAdClicked()
    }

    @Test
    fun loadsInterstitialThatShowsAndCloses() {
        loadInterstitial().apply { idle() }.showInterstitial()
        idle()
        inOrder(interstitial) {
            verify(interstitial).onInterstitialLoaded()
            verify(interstitial).onInterstitialShown()
            verify(interstitial).onAdImpression()
            verify(interstitial).onInterstitialDismissed()
        }
    }

    @Test
    fun loadsNativeAdWithCampaignAssets() {
        loadNative()
        idle()
        assertNativeAssets("title=T, body=B, callToAction=Go, sponsored=null, rating=4.5, icon=i, image=m")
    }

    @Test
    fun noAdIsNoFillAndABidLoadsTheBid() {
        AdServer.clear()
        AdServer.put("b", mapOf("title" to "Bid"))
        val bid = ids + ("bid_id" to "b")
        loadBanner(bid)
        loadInterstitial(bid).apply { idle() }.showInterstitial()
        loadNative(bid)
        loadBanner()
        loadInterstitial()
        loadNative()
        idle()
        verify(banner).onAdLoaded(any())
        verify(banner).onAdFailedToLoad(error(NO_FILL))
        verify(interstitial).onInterstitialDismissed()
        verify(interstitial).onInterstitialFailedToLoad(error(NO_FILL))
        verify(native).onAdFailedToLoad(error(NO_FILL))
        assertNativeAssets("title=Bid, body=null, callToAction=null, sponsored=null, rating=null, icon=null, image=null")
    }

    @Test
    fun requestsWithoutIdsSizeOrActivityAreInvalid() {
        val noUnit = ids - "ad_unit_id"
        loadBanner(noUnit)
        loadBanner(ids, 300, 49)
        loadInterstitial(noUnit)
        MintegralInterstitialAdapter().loadInterstitial(activity.application, interstitial, emptyMap(), ids)
        loadNative(noUnit)
        verify(banner, times(2)).onAdFailedToLoad(error(INVALID_REQUEST))
        verify(interstitial).onInterstitialFailedToLoad(error(INVALID_REQUEST, "Invalid"))
        verify(interstitial).onInterstitialFailedToLoad(error(INVALID_REQUEST, "Mintegral SDK requires"))
        verify(native).onAdFailedToLoad(error(INVALID_REQUEST))
    }
}
