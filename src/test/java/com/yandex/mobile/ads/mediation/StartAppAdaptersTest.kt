package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import android.view.View
import com.yandex.mobile.ads.mediation.banner.*
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.*
import com.yandex.mobile.ads.mediation.interstitial.*
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.nativeads.*
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapter.MediatedNativeAdapterListener
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.kotlin.*
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartAppAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val server = mapOf("app_id" to "app", "account_id" to "account", "ad_tag" to "tag")
    private val size = mapOf<String, Any>("width" to 320, "height" to 50)

    init {
        AdServer.put("app", mapOf("title" to "T", "body" to "B", "call_to_action" to "Go",
            "rating" to "4.5", "icon" to "icon.png", "image" to "image.png"))
    }

    @After
    fun clear() = AdServer.clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private inline fun <reified T : Any> T.failure(call: T.(MediatedAdRequestError) -> Unit) =
        argumentCaptor<MediatedAdRequestError>().apply { verify(this@failure).call(capture()) }.firstValue.code

    @Test
    fun bannerLoadsAndClicksUntilInvalidated() {
        val listener = mock<MediatedBannerAdapterListener>()
        val adapter = StartAppBannerAdapter()
        adapter.loadBanner(activity, listener, size, server)
        idle()
        val banner = argumentCaptor<View>().apply { verify(listener).onAdLoaded(capture()) }.firstValue
        verify(listener).onAdImpression()
        banner.performClick()
        adapter.onInvalidate()
        banner.performClick()
        verify(listener).onAdClicked()
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun interstitialShowsThenInvalidates() {
        val listener = mock<MediatedInterstitialAdapterListener>()
        val adapter = StartAppInterstitialAdapter()
        adapter.loadInterstitial(activity, listener, emptyMap(), server)
        assertFalse(adapter.isLoaded)
        idle()
        assertTrue(adapter.isLoaded)
        adapter.showInterstitial()
        idle()
        inOrder(listener) {
            verify(listener).onInterstitialLoaded()
            verify(listener).onInterstitialShown()
            verify(listener).onAdImpression()
            verify(listener).onInterstitialDismissed()
        }
        adapter.loadInterstitial(activity, listener, emptyMap(), server)
        idle()
        adapter.onInvalidate()
        assertFalse(adapter.isLoaded)
    }

    @Test
    fun nativeAdCarriesDetails() {
        val listener = mock<MediatedNativeAdapterListener>()
        StartAppNativeAdapter().loadAd(activity, listener, emptyMap(), server)
        idle()
        val assets = argumentCaptor<MediatedNativeAd>().apply { verify(listener).onAdLoaded(capture()) }
            .firstValue.mediatedNativeAdAssets
        assertEquals(listOf("T", "B", "Go", "4.5", "icon.png", "image.png"),
            with(assets) { listOf(title, body, callToAction, rating, icon.url, image.url) })
    }

    @Test
    fun missingIdsOrSizeAreInvalidAndNoAdIsNoFill() {
        fun codes(server: Map<String, String>, local: Map<String, Any> = size): List<Int> {
            val banner = mock<MediatedBannerAdapterListener>()
            val interstitial = mock<MediatedInterstitialAdapterListener>()
            val native = mock<MediatedNativeAdapterListener>()
            StartAppBannerAdapter().loadBanner(activity, banner, local, server)
            StartAppInterstitialAdapter().loadInterstitial(activity, interstitial, local, server)
            StartAppNativeAdapter().loadAd(activity, native, local, server)
            idle()
            return listOf(banner.failure { onAdFailedToLoad(it) },
                interstitial.failure { onInterstitialFailedToLoad(it) }, native.failure { onAdFailedToLoad(it) })
        }
        assertEquals(listOf(2, 2, 2), codes(server - "app_id"))
        assertEquals(listOf(2, 2, 2), codes(server + ("account_id" to "")))
        AdServer.clear()
        assertEquals(listOf(4, 4, 4), codes(server))
        assertEquals(listOf(2, 4, 4), codes(server, mapOf("width" to 320)))
    }

    @Test
    fun bannerSizeIsTheLargestThatFits() {
        fun size(width: Int?, height: Int?) = StartAppAdSizeConfigurator().calculateAdSize(activity,
            StartAppMediationDataParser(mapOf("width" to width, "height" to height), emptyMap()))
            ?.let { it.width to it.height }
        assertEquals(300 to 250, size(728, 250))
        assertEquals(728 to 90, size(800, 100))
        assertEquals(320 to 50, size(400, 60))
        assertNull(size(300, 50))
        assertNull(size(null, 50))
    }
}
