/*
 * Tests the StartApp banner, interstitial and native adapters against AdServer. The native ad is
 * stored under the app_id "app" in init, which runs for each test because JUnit builds a new
 * instance each time, and @After clears it. Listeners are mocks, and results are delivered on the
 * main looper, so each load is followed by idle(). The last test compares the error codes that all
 * three adapters give for the same extras.
 */
package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import android.view.View
import com.yandex.mobile.ads.mediation.banner.*
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.*
import com.yandex.mobile.ads.mediation.base.*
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
class StartAppAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The app_id "app" is the key that the ad is stored and looked up under.
    private val server = mapOf("app_id" to "app", "account_id" to "account", "ad_tag" to "tag")

    init {
        AdServer.put("app", mapOf("title" to "T", "body" to "B", "call_to_action" to "Go",
            "rating" to "4.5", "icon" to "icon.png", "image" to "image.png"))
    }

    @After
    fun clear() = AdServer.clear()

    private fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bannerLoadsAndClicksUntilInvalidated() {
        val listener = mock<MediatedBannerAdapterListener>()
        val adapter = StartAppBannerAdapter()
        adapter.loadBanner(activity, listener, mapOf("width" to 728, "height" to 250), server)
        idle()
        val banner = argumentCaptor<View>().apply { verify(listener).onAdLoaded(capture()) }.firstValue
        // Both 300x250 and 728x90 fit: the larger area wins.
        assertEquals(250, banner.layoutParams.height)
        // The impression must already be reported after the load, before any click.
        verify(listener).onAdImpression()
        banner.performClick()
        adapter.onInvalidate()
        // After invalidation the click is not reported, so onAdClicked stays at one. The view is
        // also hidden (GONE).
        banner.performClick()
        verify(listener).onAdClicked()
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun interstitialShowsThenInvalidates() {
        val listener = mock<MediatedInterstitialAdapterListener>()
        val adapter = StartAppInterstitialAdapter()
        adapter.loadInterstitial(activity, listener, emptyMap(), server)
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
        // A fresh load followed by invalidation must leave isLoaded false.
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
        // An empty field map replaces the ad. An ad with no fields still loads, and its rating is
        // null.
        AdServer.put("app", mapOf())
        val unrated = mock<MediatedNativeAdapterListener>()
        StartAppNativeAdapter().loadAd(activity, unrated, emptyMap(), server)
        idle()
        verify(unrated).onAdLoaded(check { assertNull(it.mediatedNativeAdAssets.rating) })
    }

    @Test
    fun missingIdOrNoSizeThatFitsIsInvalidAndNoAdIsNoFill() {
        // Runs all three adapters with the same extras and returns their error codes in the order
        // banner, interstitial, native.
        fun codes(
            server: Map<String, String>,
            local: Map<String, Any> = mapOf("width" to 320, "height" to 50)
        ): List<Int> {
            val banner = mock<MediatedBannerAdapterListener>()
            val interstitial = mock<MediatedInterstitialAdapterListener>()
            val native = mock<MediatedNativeAdapterListener>()
            StartAppBannerAdapter().loadBanner(activity, banner, local, server)
            StartAppInterstitialAdapter().loadInterstitial(activity, interstitial, local, server)
            StartAppNativeAdapter().loadAd(activity, native, local, server)
            idle()
            val errors = argumentCaptor<MediatedAdRequestError>()
            verify(banner).onAdFailedToLoad(errors.capture())
            verify(interstitial).onInterstitialFailedToLoad(errors.capture())
            verify(native).onAdFailedToLoad(errors.capture())
            return errors.allValues.map { it.code }
        }
        // Without app_id, all three adapters give the same code.
        assertEquals(listOf(2, 2, 2), codes(server - "app_id"))
        // With the inventory empty, the full extras reach the lookup and give a second, different
        // code for all three.
        AdServer.clear()
        assertEquals(listOf(4, 4, 4), codes(server))
        // A 300x50 space fits neither 320x50 (too narrow) nor 300x250 (too short). Only the banner
        // falls back to the first code, because the interstitial and native adapters ignore the
        // size.
        assertEquals(listOf(2, 4, 4), codes(server, mapOf("width" to 300, "height" to 50)))
    }
}
