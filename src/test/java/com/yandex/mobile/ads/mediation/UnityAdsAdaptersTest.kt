/*
 * Tests the Unity Ads banner and interstitial adapters. setUp clears the static UnityAds
 * initialized flag by reflection and stores an empty ad under placement "p". The banner helper
 * loads and idles, then returns its mock listener, and loaded() captures the BannerView passed to
 * onAdLoaded. The interstitial helper does not idle, so its callers choose between checking
 * synchronous errors and idling first.
 */
package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.content.Context
import android.os.Looper
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.banner.UnityAdsBannerAdapter
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError.*
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.interstitial.UnityAdsInterstitialAdapter
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.kotlin.*
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnityAdsAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun setUp() {
        AdServer.clear()
        AdServer.put("p", mapOf())
        UnityAds::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A game id of " " counts as blank, and the placement "none" has no inventory.
     */
    private fun ids(gameId: String, placementId: String = "p") = mapOf("game_id" to gameId, "placement_id" to placementId)

    private fun banner(
        width: Int?,
        server: Map<String, String> = ids("g"),
        adapter: UnityAdsBannerAdapter = UnityAdsBannerAdapter(),
        context: Context = activity,
    ) = mock<MediatedBannerAdapterListener>().also {
        // The width may be null to test a missing size. The height is fixed at 90.
        adapter.loadBanner(context, it, mapOf("width" to width, "height" to 90), server)
        idle()
    }

    private fun loaded(listener: MediatedBannerAdapterListener) =
        argumentCaptor<BannerView>().apply { verify(listener).onAdLoaded(capture()) }.firstValue

    private fun interstitial(server: Map<String, String>, adapter: UnityAdsInterstitialAdapter = UnityAdsInterstitialAdapter()) =
        mock<MediatedInterstitialAdapterListener>().also { adapter.loadInterstitial(activity, it, mapOf(), server) }

    private fun failure(code: Int) = argThat<MediatedAdRequestError> { this.code == code }

    @Test
    fun bannerLoadsAfterInitializingAndReportsClicks() {
        val adapter = UnityAdsBannerAdapter()
        val listener = banner(500, adapter = adapter)
        val view = loaded(listener)
        view.performClick()
        verify(listener).onAdClicked()
        verify(listener).onAdLeftApplication()
        adapter.onInvalidate()
        view.performClick()
        // verifyNoMoreInteractions also rules out any other callback from the load, such as an
        // impression, besides onAdLoaded, the click and leaving the app.
        verifyNoMoreInteractions(listener)
    }

    @Test
    fun bannerChoosesLargestFittingSizeAndRejectsBadRequests() {
        assertEquals(728, loaded(banner(728)).size.width)
        // 728 does not fit in a width of 467, so the next fitting width is 320. At 319 nothing
        // fits.
        assertEquals(320, loaded(banner(467)).size.width)
        verify(banner(319)).onAdFailedToLoad(failure(INVALID_REQUEST))
        verify(banner(null)).onAdFailedToLoad(failure(INVALID_REQUEST))
        // A blank game id is an invalid banner request. An interstitial with the same id instead
        // fails initialisation with INTERNAL_ERROR.
        verify(banner(320, ids(" "))).onAdFailedToLoad(failure(INVALID_REQUEST))
        verify(banner(320, context = activity.application)).onAdFailedToLoad(failure(INVALID_REQUEST))
        verify(banner(320, ids("g", "none"))).onAdFailedToLoad(failure(NO_FILL))
    }

    @Test
    fun interstitialLoadsAndShows() {
        val adapter = UnityAdsInterstitialAdapter()
        val listener = interstitial(ids("g"), adapter)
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
        // Showing consumes the ad, so isLoaded is false afterwards.
        assertFalse(adapter.isLoaded)
    }

    @Test
    fun interstitialReportsFailuresAndStaysSilentAfterInvalidation() {
        val adapter = UnityAdsInterstitialAdapter()
        val initFailed = interstitial(ids(" "))
        // Invalidated before the looper runs, this request must stay silent even though its
        // initialisation fails.
        val dropped = interstitial(ids(" "), adapter).also { adapter.onInvalidate() }
        idle()
        verify(initFailed).onInterstitialFailedToLoad(argThat { code == INTERNAL_ERROR && description == "Game id is empty" })
        // Verified without idle(), a missing game_id must be rejected synchronously.
        verify(interstitial(mapOf("placement_id" to "p"))).onInterstitialFailedToLoad(failure(INVALID_REQUEST))
        val noFill = interstitial(ids("g", "none"))
        idle()
        verify(noFill).onInterstitialFailedToLoad(failure(NO_FILL))
        // The adapter was invalidated earlier. The test loads on it again, invalidates it before
        // idling, and expects no callback.
        val invalidated = interstitial(ids("g"), adapter)
        adapter.onInvalidate()
        idle()
        verifyNoInteractions(dropped, invalidated)
    }
}
