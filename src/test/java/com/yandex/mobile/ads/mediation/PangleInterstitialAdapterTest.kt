/*
 * Tests the Pangle interstitial adapter and PangleInitializer against AdServer, with the inventory
 * filled under "slot" before each test and cleared after it. Loads and shows report on the main
 * looper, so tests idle before verifying. Errors checked without idling are ones the test expects
 * synchronously.
 */
package com.yandex.mobile.ads.mediation

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import com.yandex.mobile.ads.mediation.base.*
import com.yandex.mobile.ads.mediation.base.MediatedAdRequestError.*
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.yandex.mobile.ads.mediation.interstitial.PangleInterstitialAdapter
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.mockito.kotlin.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PangleInterstitialAdapterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val listener = mock<MediatedInterstitialAdapterListener>()
    private val adapter = PangleInterstitialAdapter()
    /**
     * The placement_id "slot" is the key that fill() stores, so these ids find an ad.
     */
    private val ids = mapOf("app_id" to "app", "placement_id" to "slot")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun fill() = AdServer.put("slot", emptyMap())

    @After
    fun clear() = AdServer.clear()

    @Test
    fun loadsAndShowsInterstitial() {
        adapter.loadInterstitial(activity, listener, emptyMap(), ids)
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
    }

    @Test
    fun loadsBidderTokenOrFails() {
        val tokenListener = mock<MediatedBidderTokenLoadListener>()
        adapter.loadBidderToken(activity, ids, tokenListener)
        // Both requests are issued before idle(). The ids give a 36-character token, and the empty
        // map gives the one failure.
        PangleInterstitialAdapter().loadBidderToken(activity, emptyMap(), tokenListener)
        idle()
        verify(tokenListener).onBidderTokenLoaded(argThat { length == 36 })
        verify(tokenListener).onBidderTokenFailedToLoad(any())
    }

    @Test
    fun reportsRequestErrors() {
        // Both invalid requests are verified without idle(), so they must fail synchronously: one
        // uses an application context and the other a blank app_id.
        adapter.loadInterstitial(activity.application, listener, emptyMap(), ids)
        adapter.loadInterstitial(activity, listener, emptyMap(), ids + ("app_id" to ""))
        verify(listener, times(2)).onInterstitialFailedToLoad(argThat { code == INVALID_REQUEST })
        // The bid "bid" is not in the inventory, so the lookup finds nothing and the load ends in
        // NO_FILL.
        adapter.loadInterstitial(activity, listener, emptyMap(), ids + ("bid_id" to "bid"))
        idle()
        verify(listener).onInterstitialFailedToLoad(argThat { code == NO_FILL })
        // Pangle code -2 must convert to NETWORK_ERROR.
        assertEquals(NETWORK_ERROR, adapter.errorFactory.convertPangleError(-2, "").code)
    }

    @Test
    fun invalidatedAdapterStartsNoLoad() {
        adapter.loadInterstitial(activity, listener, emptyMap(), ids)
        // The invalidation comes before the looper runs, so the posted load result must never
        // reach the listener.
        adapter.onInvalidate()
        idle()
        verifyNoInteractions(listener)
    }

    @Test
    fun initializesOnceAndTellsEveryCallback() {
        val initializer = PangleInitializer(PangleInitialisationConfigProvider())
        val (first, second) = List(2) { mock<PangleInitializer.PangleInitCallback>() }
        // A blank app id fails and calls onError, and the test expects a later call to retry
        // rather than repeat the failure.
        initializer.initialize("", null, activity, first)
        idle()
        verify(first).onError(any(), any())
        listOf(first, second).forEach { initializer.initialize("app", true, activity, it) }
        idle()
        // Once initialised, the initializer reports success at once even with a blank id. second
        // gets its second onSuccess without idling, while first still has exactly one.
        initializer.initialize("", null, activity, second)
        verify(first).onSuccess()
        verify(second, times(2)).onSuccess()
    }
}
