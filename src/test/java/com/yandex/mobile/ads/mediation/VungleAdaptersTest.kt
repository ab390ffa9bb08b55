/*
 * Tests the Vungle banner and interstitial adapters, the error factory and the size configurator.
 * setUp stores an empty ad under placement "p" and nulls Vungle's static appContext by reflection.
 * The banner helper loads without idling, so a test can invalidate the adapter or start another
 * load before the looper delivers anything.
 */
package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import android.view.View
import com.vungle.warren.AdConfig.AdSize
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.banner.*
import com.yandex.mobile.ads.mediation.base.*
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError.*
import com.yandex.mobile.ads.mediation.interstitial.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.mockito.kotlin.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VungleAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ids = mapOf("app_id" to "a", "placement_id" to "p")

    @Before
    fun setUp() {
        AdServer.clear()
        AdServer.put("p", mapOf())
        Vungle::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun failure(code: Int) = argThat<MediatedAdRequestError> { this.code == code }

    private fun banner(
        adapter: VungleBannerAdapter = VungleBannerAdapter(),
        server: Map<String, String> = ids,
        local: Map<String, Any?> = mapOf("width" to 320, "height" to 50),
    ) = mock<MediatedBannerAdapter.MediatedBannerAdapterListener>()
        .also { adapter.loadBanner(activity, it, local, server) }

    @Test
    fun bannerLoadsAndReportsImpressionAndClicksUntilInvalidated() {
        val adapter = VungleBannerAdapter()
        val listener = banner(adapter)
        idle()
        // The impression must already be reported once the load is delivered, before the click.
        verify(listener).onAdImpression()
        val view = argumentCaptor<View>().apply { verify(listener).onAdLoaded(capture()) }.firstValue
        view.performClick()
        adapter.onInvalidate()
        view.performClick()
        verify(listener).onAdClicked()
        verify(listener).onAdLeftApplication()
        // A load on an invalidated adapter, invalidated again before idle(), must never call back.
        val late = banner(adapter).also { adapter.onInvalidate() }
        idle()
        verifyNoInteractions(late)
    }

    @Test
    fun bannerFailsWithoutIdsSizeOrAd() {
        // A missing placement_id and empty local extras must both fail synchronously, since no
        // idle() precedes these checks.
        verify(banner(server = mapOf("app_id" to "a"))).onAdFailedToLoad(failure(INVALID_REQUEST))
        verify(banner(local = mapOf())).onAdFailedToLoad(failure(INVALID_REQUEST))
        val listener = banner(server = ids + ("placement_id" to "none"))
        idle()
        verify(listener).onAdFailedToLoad(failure(NO_FILL))
    }

    @Test
    fun bannerInvalidatedOrRestartedWhileInitWaits() {
        val adapter = VungleBannerAdapter()
        val dropped = banner(adapter).also { adapter.onInvalidate() }
        // Both loads start on the same adapter before idle(). The earlier one must get
        // INTERNAL_ERROR and nothing else, so a restart replaces the pending request.
        val first = banner(adapter)
        val second = banner(adapter)
        idle()
        verifyNoInteractions(dropped)
        verify(first).onAdFailedToLoad(failure(INTERNAL_ERROR))
        verifyNoMoreInteractions(first)
        // No idle() follows this load, so the test only requires that starting it does not at once
        // fail the earlier, already answered request.
        banner(adapter)
        verify(second, never()).onAdFailedToLoad(any())
    }

    @Test
    fun interstitialLoadsAndPlays() {
        val adapter = VungleInterstitialAdapter()
        val listener = mock<MediatedInterstitialAdapter.MediatedInterstitialAdapterListener>()
        adapter.loadInterstitial(activity, listener, mapOf(), ids)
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
        adapter.loadInterstitial(activity, listener, mapOf(), ids)
        // Loading again after a show must not fail synchronously.
        verify(listener, never()).onInterstitialFailedToLoad(any())
    }

    @Test
    fun errorsConvertedByVungleCode() {
        fun convert(code: Int) = VungleAdapterErrorFactory().convertVungleError(VungleException(code)).code
        assertEquals(NETWORK_ERROR, convert(VungleException.NETWORK_ERROR))
        assertEquals(INTERNAL_ERROR, convert(VungleException.AD_UNABLE_TO_PLAY))
    }

    @Test
    fun largestSizeThatFits() {
        fun sizeFor(width: Int, height: Int) = VungleAdSizeConfigurator()
            .calculateAdSize(activity, VungleMediationDataParser(mapOf("width" to width, "height" to height), ids))
        // A size just below the smallest width or height that fits must still map to BANNER_SHORT,
        // 800x250 to VUNGLE_MREC, and a width of 299 to no size.
        assertEquals(AdSize.BANNER_SHORT, sizeFor(319, 89))
        assertEquals(AdSize.VUNGLE_MREC, sizeFor(800, 250))
        assertNull(sizeFor(299, 250))
    }
}
