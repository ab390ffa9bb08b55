package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import android.view.View
import com.applovin.sdk.AppLovinErrorCodes
import com.applovin.sdk.AppLovinPrivacySettings
import com.yandex.mobile.ads.mediation.banner.AppLovinBannerAdapter
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError.*
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.interstitial.AppLovinInterstitialAdapter
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.kotlin.*
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLovinAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ids = mapOf("sdk_key" to "key", "zone_id" to "zone")
    private val size = mapOf<String, Any?>("width" to 320, "height" to 50)

    init {
        AdServer.put("zone", emptyMap())
        AdServer.put("bid", emptyMap())
    }

    @After
    fun clear() = AdServer.clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun loadBanner(local: Map<String, Any?>, server: Map<String, String> = ids) =
        mock<MediatedBannerAdapterListener>().also { AppLovinBannerAdapter().loadBanner(activity, it, local, server); idle() }

    private fun loadedView(listener: MediatedBannerAdapterListener) =
        argumentCaptor<View>().apply { verify(listener).onAdLoaded(capture()) }.firstValue

    private fun errorCode(listener: MediatedBannerAdapterListener) =
        argumentCaptor<MediatedAdRequestError>().apply { verify(listener).onAdFailedToLoad(capture()) }.firstValue.code

    @Test
    fun bannerLoadsByZoneAndReportsDisplayAndClicksUntilInvalidated() {
        val listener = mock<MediatedBannerAdapterListener>()
        val adapter = AppLovinBannerAdapter()
        adapter.loadBanner(activity, listener, size, ids)
        idle()
        val view = loadedView(listener)
        view.performClick()
        adapter.onInvalidate()
        view.performClick()
        listener.inOrder {
            verify().onAdImpression()
            verify().onAdClicked()
            verify().onAdLeftApplication()
            verifyNoMoreInteractions()
        }
    }

    @Test
    fun interstitialLoadsByBidAndShows() {
        val listener = mock<MediatedInterstitialAdapterListener>()
        val adapter = AppLovinInterstitialAdapter()
        adapter.loadInterstitial(activity, listener, emptyMap(), ids + mapOf("zone_id" to "empty", "bid_id" to "bid"))
        idle()
        assertTrue(adapter.isLoaded)
        adapter.showInterstitial()
        idle()
        adapter.onInvalidate()
        assertFalse(adapter.isLoaded)
        listener.inOrder {
            verify().onInterstitialLoaded()
            verify().onInterstitialShown()
            verify().onAdImpression()
            verify().onInterstitialDismissed()
        }
    }

    @Test
    fun bidderTokenNeedsAnSdkKey() {
        val listener = mock<MediatedBidderTokenLoadListener>()
        AppLovinBannerAdapter().loadBidderToken(activity, mapOf("sdk_key" to "key"), listener)
        AppLovinInterstitialAdapter().loadBidderToken(activity, mutableMapOf("sdk_key" to "key"), listener)
        AppLovinBannerAdapter().loadBidderToken(activity, emptyMap(), listener)
        verify(listener, times(2)).onBidderTokenLoaded(argThat { isNotEmpty() })
        verify(listener).onBidderTokenFailedToLoad(any())
    }

    @Test
    fun bannerTakesTheLargestSizeThatFits() {
        mapOf((320 to 50) to (320 to 50), (728 to 100) to (728 to 90), (728 to 250) to (300 to 250))
            .forEach { (asked, expected) ->
                val view = loadedView(loadBanner(mapOf("width" to asked.first, "height" to asked.second)))
                assertEquals(expected, view.layoutParams.width to view.layoutParams.height)
            }
        assertEquals(INVALID_REQUEST, errorCode(loadBanner(mapOf("width" to 300, "height" to 49))))
        assertEquals(INVALID_REQUEST, errorCode(loadBanner(emptyMap())))
    }

    @Test
    fun missingIdsAreInvalidAfterPrivacyAndUnservedIdsGetNoFill() {
        AppLovinPrivacySettings.setHasUserConsent(false, activity)
        assertEquals(INVALID_REQUEST, errorCode(loadBanner(size + ("user_consent" to true), mapOf("sdk_key" to "key"))))
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity))
        assertEquals(NO_FILL, errorCode(loadBanner(size, ids + ("zone_id" to "empty"))))
        val listener = mock<MediatedInterstitialAdapterListener>()
        AppLovinInterstitialAdapter().loadInterstitial(activity, listener, emptyMap(), mapOf("zone_id" to "zone"))
        // An empty bid id still takes the bid path, though the zone has an ad.
        AppLovinInterstitialAdapter().loadInterstitial(activity, listener, emptyMap(), ids + ("bid_id" to ""))
        idle()
        val errors = argumentCaptor<MediatedAdRequestError>().apply {
            verify(listener, times(2)).onInterstitialFailedToLoad(capture())
        }
        assertEquals(listOf(INVALID_REQUEST, NO_FILL), errors.allValues.map { it.code })
    }

    @Test
    fun appLovinErrorsAreConverted() {
        val codes = listOf(AppLovinErrorCodes.NO_NETWORK, AppLovinErrorCodes.FETCH_AD_TIMEOUT, AppLovinErrorCodes.INVALID_ZONE, -1)
        assertEquals(
            listOf(NETWORK_ERROR, NETWORK_ERROR, INVALID_REQUEST, INTERNAL_ERROR),
            codes.map { AppLovinAdapterErrorFactory().convertAppLovinError(it).code })
    }
}
