/*
 * Runs the AppLovin banner and interstitial adapters under Robolectric, with ads registered in
 * AdServer for zone "zone" and bid "bid", and also checks bidder tokens and error-code mapping.
 * JUnit builds a new instance for each test, so the init block registers the ads again and each
 * test gets fresh mock listeners. The helpers load an adapter and drain the main looper straight
 * away, so callbacks are already recorded when a test verifies them.
 */
package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import android.view.View
import com.applovin.sdk.AppLovinErrorCodes
import com.yandex.mobile.ads.mediation.banner.*
import com.yandex.mobile.ads.mediation.base.*
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError.*
import com.yandex.mobile.ads.mediation.interstitial.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.kotlin.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLovinAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Server extras with an SDK key and a zone that has an ad.
     */
    private val ids = mapOf("sdk_key" to "key", "zone_id" to "zone")
    private val bannerListener = mock<MediatedBannerAdapter.MediatedBannerAdapterListener>()
    private val interstitialListener = mock<MediatedInterstitialAdapter.MediatedInterstitialAdapterListener>()

    init {
        AdServer.clear()
        // Registered with empty assets, because these tests check only whether a load fills.
        AdServer.put("zone", emptyMap())
        AdServer.put("bid", emptyMap())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun error(code: Int) = argThat<MediatedAdRequestError> { this.code == code }

    /**
     * Defaults to a 320 by 50 banner in the registered zone, so a test overrides only the size or
     * the ids it checks.
     */
    private fun loadBanner(
        local: Map<String, Int> = mapOf("width" to 320, "height" to 50),
        server: Map<String, String> = ids
    ) = AppLovinBannerAdapter().also {
        it.loadBanner(activity, bannerListener, local, server)
        idle()
    }

    private fun loadInterstitial(server: Map<String, String>) = AppLovinInterstitialAdapter().also {
        it.loadInterstitial(activity, interstitialListener, emptyMap(), server)
        idle()
    }

    /**
     * verify without times means exactly one onAdLoaded call across the whole test.
     */
    private fun loadedView() = argumentCaptor<View>().apply { verify(bannerListener).onAdLoaded(capture()) }.firstValue

    @Test
    fun bannerLoadsByZoneAndReportsEventsUntilInvalidated() {
        val adapter = loadBanner()
        val view = loadedView()
        view.performClick()
        adapter.onInvalidate()
        view.performClick()
        // The second click, after invalidation, must produce nothing: no call may follow the
        // leave-application event.
        bannerListener.inOrder {
            verify().onAdImpression()
            verify().onAdClicked()
            verify().onAdLeftApplication()
            verifyNoMoreInteractions()
        }
    }

    @Test
    fun interstitialLoadsByBidAndShows() {
        // The bid id "bid" has an ad, so the load succeeds through the bid path.
        val adapter = loadInterstitial(ids + ("bid_id" to "bid"))
        assertTrue(adapter.isLoaded)
        adapter.showInterstitial()
        idle()
        assertFalse(adapter.isLoaded)
        adapter.onInvalidate()
        assertFalse(adapter.isLoaded)
        interstitialListener.inOrder {
            verify().onInterstitialLoaded()
            verify().onInterstitialShown()
            verify().onAdImpression()
            verify().onInterstitialDismissed()
        }
    }

    @Test
    fun bidderTokenNeedsAnSdkKey() {
        val listener = mock<MediatedBidderTokenLoadListener>()
        // The two loads with an SDK key must yield tokens; the one with no extras at all must
        // fail.
        AppLovinBannerAdapter().loadBidderToken(activity, ids, listener)
        AppLovinInterstitialAdapter().loadBidderToken(activity, ids.toMutableMap(), listener)
        AppLovinBannerAdapter().loadBidderToken(activity, emptyMap(), listener)
        verify(listener, times(2)).onBidderTokenLoaded(any())
        verify(listener).onBidderTokenFailedToLoad(any())
    }

    @Test
    fun bannerTakesTheLargestSizeThatFits() {
        // 728 by 250 fits both 728 by 90 and 300 by 250, and the 300-wide one is expected. 300 by
        // 49 fits no size, and no extras give no size, so those two loads fail as invalid
        // requests.
        loadBanner(mapOf("width" to 728, "height" to 250))
        loadBanner(mapOf("width" to 300, "height" to 49))
        loadBanner(emptyMap())
        // Only the first banner loaded, so the single captured view is the 300-wide one.
        assertEquals(300, loadedView().layoutParams.width)
        verify(bannerListener, times(2)).onAdFailedToLoad(error(INVALID_REQUEST))
    }

    @Test
    fun failuresBecomeHostErrors() {
        // Zone "-" has no ad, so this banner gets no fill.
        loadBanner(server = ids + ("zone_id" to "-"))
        // An empty zone fails as an invalid request before any load.
        loadInterstitial(ids + ("zone_id" to ""))
        // An empty bid id still takes the bid path, though the zone has an ad.
        loadInterstitial(ids + ("bid_id" to ""))
        verify(bannerListener).onAdFailedToLoad(error(NO_FILL))
        interstitialListener.inOrder {
            verify().onInterstitialFailedToLoad(error(INVALID_REQUEST))
            verify().onInterstitialFailedToLoad(error(NO_FILL))
        }
        // NO_NETWORK and INVALID_ZONE have host equivalents; any other code, such as -1, becomes
        // an internal error.
        assertEquals(
            listOf(NETWORK_ERROR, INVALID_REQUEST, INTERNAL_ERROR),
            listOf(AppLovinErrorCodes.NO_NETWORK, AppLovinErrorCodes.INVALID_ZONE, -1)
                .map { AppLovinAdapterErrorFactory().convertAppLovinError(it).code })
    }
}
