package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import android.view.View
import com.vungle.warren.AdConfig.AdSize
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.mediation.banner.*
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.*
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError.*
import com.yandex.mobile.ads.mediation.interstitial.*
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.kotlin.*
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VungleAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ids = mapOf("app_id" to "a", "placement_id" to "p")

    @Before
    fun setUp() {
        AdServer.clear()
        AdServer.put("p", mapOf())
        Vungle::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun failure(code: Int) = argThat<MediatedAdRequestError> { this.code == code }

    private fun loadedView(listener: MediatedBannerAdapterListener) =
        argumentCaptor<View>().apply { verify(listener).onAdLoaded(capture()) }.firstValue

    private fun banner(
        adapter: VungleBannerAdapter = VungleBannerAdapter(),
        server: Map<String, String> = ids,
        local: Map<String, Any?> = mapOf("width" to 320, "height" to 50),
    ) = mock<MediatedBannerAdapterListener>().also { adapter.loadBanner(activity, it, local, server) }

    @Test
    fun bannerLoadsThenReportsImpressionAndClick() {
        val listener = banner()
        idle()
        verify(listener).onAdImpression()
        loadedView(listener).performClick()
        verify(listener).onAdClicked()
        verify(listener).onAdLeftApplication()
    }

    @Test
    fun bannerFailsWithoutIdsSizeOrAd() {
        verify(banner(server = mapOf("app_id" to "a"))).onAdFailedToLoad(failure(INVALID_REQUEST))
        verify(banner(local = mapOf("width" to 200, "height" to 50))).onAdFailedToLoad(failure(INVALID_REQUEST))
        val listener = banner(server = ids + ("placement_id" to "none"))
        idle()
        verify(listener).onAdFailedToLoad(failure(NO_FILL))
    }

    @Test
    fun bannerInvalidationAndRestart() {
        val pending = VungleBannerAdapter()
        val dropped = banner(pending).also { pending.onInvalidate() }
        idle()
        verifyNoInteractions(dropped)

        val adapter = VungleBannerAdapter()
        val first = banner(adapter)
        banner(adapter)
        verify(first).onAdFailedToLoad(failure(INTERNAL_ERROR))

        val loaded = VungleBannerAdapter()
        val listener = banner(loaded)
        idle()
        loaded.onInvalidate()
        loadedView(listener).performClick()
        verify(listener, never()).onAdClicked()
    }

    @Test
    fun interstitialLoadsAndPlays() {
        val adapter = VungleInterstitialAdapter()
        val listener = mock<MediatedInterstitialAdapterListener>()
        adapter.loadInterstitial(activity, listener, mapOf(), ids)
        idle()
        assertEquals(true, adapter.isLoaded)
        adapter.showInterstitial()
        idle()
        inOrder(listener) {
            verify(listener).onInterstitialLoaded()
            verify(listener).onInterstitialShown()
            verify(listener).onAdImpression()
            verify(listener).onInterstitialDismissed()
        }
    }

    @Test
    fun errorsConvertedByVungleCode() {
        val factory = VungleAdapterErrorFactory()
        assertEquals(NETWORK_ERROR, factory.convertVungleError(VungleException(VungleException.NETWORK_ERROR)).code)
        assertEquals(INTERNAL_ERROR, factory.convertVungleError(VungleException(VungleException.AD_UNABLE_TO_PLAY)).code)
    }

    @Test
    fun largestSizeThatFits() {
        fun sizeFor(width: Int?, height: Int) = VungleAdSizeConfigurator()
            .calculateAdSize(activity, VungleMediationDataParser(mapOf("width" to width, "height" to height), ids))
        assertEquals(AdSize.BANNER_SHORT, sizeFor(319, 89))
        assertEquals(AdSize.BANNER_LEADERBOARD, sizeFor(800, 240))
        assertEquals(AdSize.VUNGLE_MREC, sizeFor(800, 250))
        assertEquals(null, sizeFor(null, 50))
    }
}
