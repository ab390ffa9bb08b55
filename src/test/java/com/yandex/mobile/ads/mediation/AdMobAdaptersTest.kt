/*
 * Runs the AdMob banner, interstitial and native adapters under Robolectric against ads registered
 * in AdServer, checking which host callbacks each load, show, click and invalidate produces.
 * Before each test, assets are registered for the unit id "unit", and they are cleared after it;
 * loads for "none" are expected to get no fill. SDK callbacks arrive only after idle() drains the
 * main looper, so the checks come after it.
 */
package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.*
import com.yandex.mobile.ads.mediation.banner.*
import com.yandex.mobile.ads.mediation.base.*
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError.*
import com.yandex.mobile.ads.mediation.interstitial.*
import com.yandex.mobile.ads.mediation.nativeads.*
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

    // Runs pending main-looper tasks, which is where the SDK delivers its load and show callbacks.
    private fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()

    // Matches any error whose code equals the given host code, ignoring its message.
    private fun error(code: Int) = argThat<MediatedAdRequestError> { this.code == code }

    // Every field here is read back in the native test, where the rating must come back as the
    // text "4.5".
    @Before
    fun fill() = AdServer.put("unit", mapOf("title" to "T", "body" to "B", "call_to_action" to "C",
        "sponsored" to "S", "rating" to "4.5", "icon" to "i:", "image" to "m:"))

    @After
    fun clear() = AdServer.clear()

    @Test
    fun bannerLoadsFailsAndInvalidates() {
        val listener = mock<MediatedBannerAdapter.MediatedBannerAdapterListener>()
        val adapter = AdMobBannerAdapter()
        val size = mapOf("width" to 320, "height" to 50)
        // The first call has a size but no ad unit id, and the next has the id but no size; both
        // must fail at once as invalid requests, before any idle().
        adapter.loadBanner(activity, listener, size, emptyMap())
        adapter.loadBanner(activity, listener, emptyMap(), unit)
        verify(listener, times(2)).onAdFailedToLoad(error(INVALID_REQUEST))
        adapter.loadBanner(activity, listener, size, none)
        adapter.loadBanner(activity, listener, size, unit)
        // Both pending loads resolve here: "none" with no fill and "unit" with a loaded view.
        idle()
        verify(listener).onAdFailedToLoad(error(NO_FILL))
        val view = argumentCaptor<AdView>().apply { verify(listener).onAdLoaded(capture()) }.firstValue
        // 320 by 50 is exactly AdMob's BANNER size, and the view keeps the requested unit id.
        assertEquals(AdSize.BANNER to "unit", view.adSize to view.adUnitId)
        verify(listener).onAdImpression()
        view.performClick()
        // Only the click before invalidation counts, since verify expects exactly one click and
        // one leave-application call.
        adapter.onInvalidate()
        view.performClick()
        verify(listener).onAdClicked()
        verify(listener).onAdLeftApplication()
    }

    @Test
    fun bannerSizeIsTheLargestThatFits() {
        // 468 by 100 fits both LARGE_BANNER (320 by 100, area 32000) and FULL_BANNER (468 by 60,
        // area 28080), and LARGE_BANNER is expected; 319 by 50 fits no size, which gives null.
        val sizes = listOf(468 to 100, 319 to 50).map { (width, height) ->
            AdMobAdSizeConfigurator().calculateAdSize(activity,
                AdMobMediationDataParser(mapOf("width" to width, "height" to height), emptyMap()))
        }
        assertEquals(listOf(AdSize.LARGE_BANNER, null), sizes)
    }

    @Test
    fun interstitialFailsOrLoadsShowsAndInvalidates() {
        val listener = mock<MediatedInterstitialAdapter.MediatedInterstitialAdapterListener>()
        val adapter = AdMobInterstitialAdapter()
        // An application context instead of an activity must fail at once as an invalid request.
        adapter.loadInterstitial(activity.application, listener, emptyMap(), unit)
        verify(listener).onInterstitialFailedToLoad(error(INVALID_REQUEST))
        // The cast selects the exception overload, which must report INTERNAL_ERROR even for a
        // null message.
        AdMobInterstitialErrorHandler().handleOnAdFailedToLoad(null as String?, listener)
        verify(listener).onInterstitialFailedToLoad(error(INTERNAL_ERROR))
        adapter.loadInterstitial(activity, listener, emptyMap(), none)
        adapter.loadInterstitial(activity, listener, emptyMap(), unit)
        idle()
        verify(listener).onInterstitialFailedToLoad(error(NO_FILL))
        verify(listener).onInterstitialLoaded()
        assertTrue(adapter.isLoaded)
        adapter.showInterstitial()
        idle()
        // After idle(), the show's events must arrive in this order.
        inOrder(listener) {
            verify(listener).onInterstitialShown()
            verify(listener).onAdImpression()
            verify(listener).onInterstitialDismissed()
        }
        // Showing clears the held ad, and invalidating afterwards must keep it cleared.
        assertFalse(adapter.isLoaded)
        adapter.onInvalidate()
        assertFalse(adapter.isLoaded)
    }

    @Test
    fun nativeAdCarriesTheServedAssetsOrFails() {
        val listener = mock<MediatedNativeAdapter.MediatedNativeAdapterListener>()
        val adapter = AdMobNativeAdapter()
        adapter.loadAd(activity, listener, emptyMap(), none)
        adapter.loadAd(activity, listener, emptyMap(), unit)
        idle()
        verify(listener).onAdFailedToLoad(error(NO_FILL))
        val ad = argumentCaptor<MediatedNativeAd>().apply { verify(listener).onAdLoaded(capture()) }.firstValue
        // The assets must match the registered values field by field, with images compared by URL.
        assertEquals(listOf("T", "B", "C", "S", "4.5", "i:", "m:"), with(ad.mediatedNativeAdAssets) {
            listOf(title, body, callToAction, sponsored, rating, icon.url, image.url) })
        // AdMob load codes 0, 1 and 2 must map to internal error, invalid request and network
        // error.
        assertEquals(listOf(INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR), listOf(0, 1, 2).map {
            AdMobAdapterErrorConverter().convertToMediatedError(LoadAdError(it, "m")).code
        })
    }
}
