/*
 * Robolectric tests that drive the Mintegral banner, interstitial and native adapters against the
 * AdServer inventory and check the callbacks on Mockito listener mocks. Results arrive through the
 * main looper, so each test runs idle() before it verifies anything that a load reports later.
 * setUp resets the static initialised flags on MintegralInitializer and MBridgeSDK and refills the
 * ad under unit "u". That lets every test take the initialisation path from the start. The load
 * helpers return the adapter, so a test can still invalidate or show it.
 */
package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import android.view.View
import com.mbridge.msdk.out.MBridgeSDK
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MintegralAdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The ad_unit_id "u" matches the inventory key that setUp fills, so loads with these extras
     * find an ad. Tests build failing requests by overriding or removing single keys.
     */
    private val ids = mapOf("app_id" to "a", "app_key" to "k", "placement_id" to "p", "ad_unit_id" to "u")
    /**
     * JUnit makes a new instance for each test, so these mocks and the activity start fresh every
     * time.
     */
    private val banner = mock<MediatedBannerAdapter.MediatedBannerAdapterListener>()
    private val interstitial = mock<MediatedInterstitialAdapter.MediatedInterstitialAdapterListener>()
    private val native = mock<MediatedNativeAdapter.MediatedNativeAdapterListener>()

    @Before
    fun setUp() {
        // Each test starts with the SDK uninitialised.
        for (sdk in listOf(MintegralInitializer::class.java, MBridgeSDK::class.java)) {
            // Passing null as the target works because both fields are static. Without this reset,
            // a test would inherit the initialisation state left by an earlier test.
            sdk.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        }
        // Clearing first drops ads that other tests added, such as the bid "b".
        AdServer.clear()
        AdServer.put("u", mapOf("title" to "T", "body" to "B", "call_to_action" to "Go", "rating" to "4.5",
            "icon" to "i", "image" to "m"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The default text "" accepts any description, because every string starts with the empty
     * string.
     */
    private fun error(code: Int, text: String = "") =
        argThat<MediatedAdRequestError> { this.code == code && description.startsWith(text) }

    private fun loadBanner(server: Map<String, String> = ids, width: Int = 320, height: Int = 50) =
        MintegralBannerAdapter().apply { loadBanner(activity, banner, mapOf("width" to width, "height" to height), server) }

    private fun loadInterstitial(server: Map<String, String> = ids) =
        MintegralInterstitialAdapter().apply { loadInterstitial(activity, interstitial, emptyMap(), server) }

    private fun loadNative(server: Map<String, String> = ids) =
        MintegralNativeAdapter().loadAd(activity, native, emptyMap(), server)

    @Test
    fun initialisationTellsAllWaitingAndRetriesAfterFailure() {
        // No initialisation has succeeded yet, so the test expects the token request to fail.
        val token = mock<MediatedBidderTokenLoadListener>()
        MintegralBannerAdapter().loadBidderToken(activity, ids, token)
        verify(token).onBidderTokenFailedToLoad(any())
        // A blank app_key makes initialisation fail. The banner and the native load both wait on
        // it, and both must get INTERNAL_ERROR.
        val noKey = ids + ("app_key" to "")
        loadBanner(noKey)
        loadNative(noKey)
        idle()
        verify(banner).onAdFailedToLoad(error(INTERNAL_ERROR))
        verify(native).onAdFailedToLoad(error(INTERNAL_ERROR, "appId"))

        // verify is times(1) on the shared banner mock, so the invalidated load must report
        // nothing. Only the retry after the failed initialisation may produce onAdLoaded.
        loadBanner().onInvalidate()
        loadBanner()
        idle()
        verify(banner).onAdLoaded(any())
        MintegralNativeAdapter().loadBidderToken(activity, ids, token)
        // Once initialisation has succeeded, the token arrives as a 36-character string.
        verify(token).onBidderTokenLoaded(argThat { length == 36 })
    }

    @Test
    fun loadsBannerOfLargestFittingSizeWithImpressionAndClick() {
        // A 400x300 space rejects 728x90 because 728 > 400. That leaves 300x250 as the largest
        // fitting size.
        loadBanner(ids, 400, 300)
        idle()
        val view = argumentCaptor<View>().apply { verify(banner).onAdLoaded(capture()) }.firstValue
        assertEquals(300 to 250, view.layoutParams.run { width to height })
        // A single click must yield exactly one impression and one click callback.
        view.performClick()
        verify(banner).onAdImpression()
        verify(banner).onAdClicked()
    }

    @Test
    fun loadsInterstitialThatShowsAndCloses() {
        // showInterstitial runs only after idle() has delivered the load.
        loadInterstitial().apply { idle() }.showInterstitial()
        idle()
        interstitial.inOrder {
            verify().onInterstitialLoaded()
            verify().onInterstitialShown()
            verify().onAdImpression()
            verify().onInterstitialDismissed()
        }
    }

    @Test
    fun loadsNativeAdWithCampaignAssets() {
        loadNative()
        idle()
        verify(native).onAdLoaded(check {
            // sponsored is null because the "u" inventory has no sponsored field.
            assertEquals("title=T, body=B, callToAction=Go, sponsored=null, rating=4.5, icon=i, image=m",
                it.mediatedNativeAdAssets.toString())
        })
    }

    @Test
    fun aBidLoadsTheBidAndNoAdIsNoFill() {
        // "b" has only a title. A null rating therefore shows that the native ad came from the bid
        // and not from unit "u", which has a 4.5 rating.
        AdServer.put("b", mapOf("title" to "Bid"))
        // Bid "b" is in the inventory and "none" is not, so each adapter should load once and give
        // NO_FILL once.
        for (bid in listOf("b", "none")) {
            val server = ids + ("bid_id" to bid)
            loadBanner(server)
            loadInterstitial(server)
            loadNative(server)
        }
        idle()
        verify(banner).onAdLoaded(any())
        verify(banner).onAdFailedToLoad(error(NO_FILL))
        verify(interstitial).onInterstitialLoaded()
        verify(interstitial).onInterstitialFailedToLoad(error(NO_FILL))
        verify(native).onAdFailedToLoad(error(NO_FILL))
        verify(native).onAdLoaded(check { assertNull(it.mediatedNativeAdAssets.rating) })
    }

    @Test
    fun requestsWithoutIdsSizeOrActivityAreInvalid() {
        val noUnit = ids - "ad_unit_id"
        // None of these checks is preceded by idle(), so the test expects all of these errors to
        // be reported synchronously.
        loadBanner(noUnit)
        // The height of 49 is below the 50 that the smallest banner needs, so no size fits.
        loadBanner(ids, 300, 49)
        loadInterstitial(noUnit)
        // An application context instead of an Activity fails with a description starting with
        // "Mintegral".
        MintegralInterstitialAdapter().loadInterstitial(activity.application, interstitial, emptyMap(), ids)
        loadNative(noUnit)
        verify(banner, times(2)).onAdFailedToLoad(error(INVALID_REQUEST))
        verify(interstitial).onInterstitialFailedToLoad(error(INVALID_REQUEST, "Invalid"))
        verify(interstitial).onInterstitialFailedToLoad(error(INVALID_REQUEST, "Mintegral"))
        verify(native).onAdFailedToLoad(error(INVALID_REQUEST))
    }
}
