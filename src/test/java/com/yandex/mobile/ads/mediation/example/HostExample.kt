/*
 * Acts as a runnable harness: it parses system properties into ad inventory and extras, finds the
 * adapter class by name, and dispatches on which adapter interface the instance implements. Each
 * listener is a dynamic proxy that prints its calls. Every stage is followed by idle() so the
 * callbacks posted to the main looper print before the next stage. An interstitial is shown only
 * when it reports itself loaded. Any adapter that can load bidder tokens is asked for one at the
 * end.
 */
package com.yandex.mobile.ads.mediation.example

import adserver.AdServer
import android.app.Activity
import android.os.Looper
import android.view.View
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAd
import com.yandex.mobile.ads.mediation.nativeads.MediatedNativeAdapter
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Does the host SDK's part: creates the adapter named by -Dadapter, loads it with -Dserver and
 * -Dlocal extras after putting -Dad in the stand-in ad server, and prints every callback.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {

    /**
     * Keeps only pieces containing '=' and splits each at its first '=', so "a=b=c" gives a to
     * "b=c". For a repeated key, associate keeps the last value. A null text gives an empty map.
     */
    private fun pairs(text: String?, separator: String) = text.orEmpty()
        .split(separator).filter { it.contains('=') }
        .associate { it.substringBefore('=') to it.substringAfter('=') }

    /**
     * The JDK proxy implements listener interface T and prints each call. args is null for methods
     * without parameters, hence orEmpty(). The handler returns null for every method.
     */
    private inline fun <reified T> printing(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args ->
        val shown = args.orEmpty().map {
            // Native ads are printed through their assets and views by class name, so the output
            // shows those details rather than the object itself.
            when (it) {
                is MediatedNativeAd -> "assets(${it.mediatedNativeAdAssets})"
                is View -> it.javaClass.name
                else -> it
            }
        }
        println("${method.name}(${shown.joinToString()})")
        null
    } as T

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun run() {
        // The format is id:key=value;key=value. For example, u:title=T;rating=4.5 stores {title=T,
        // rating=4.5} under "u". Without a ':', the whole text is the id and the fields are empty.
        System.getProperty("ad")?.let { AdServer.put(it.substringBefore(':'), pairs(it.substringAfter(':', ""), ";")) }
        val server = pairs(System.getProperty("server"), ",")
        // "320" becomes an Int and "true" a Boolean. Anything else, including "True", stays a
        // String, because toBooleanStrictOrNull accepts only exact "true" or "false".
        val local: Map<String, Any?> = pairs(System.getProperty("local"), ",").mapValues { (_, value) ->
            value.toIntOrNull() ?: value.toBooleanStrictOrNull() ?: value
        }
        val name = System.getProperty("adapter")
        // The empty prefix comes first, so a fully qualified name also works. If no prefix yields
        // a class, firstNotNullOf throws.
        val adapter = listOf("", "com.yandex.mobile.ads.mediation.banner.",
            "com.yandex.mobile.ads.mediation.interstitial.", "com.yandex.mobile.ads.mediation.nativeads.")
            .firstNotNullOf { runCatching { Class.forName(it + name) }.getOrNull() }
            .getDeclaredConstructor().newInstance()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        when (adapter) {
            is MediatedBannerAdapter -> adapter.loadBanner(activity, printing(), local, server)
            is MediatedInterstitialAdapter -> {
                adapter.loadInterstitial(activity, printing(), local, server)
                idle()
                // The interstitial is shown only after idle() has delivered the load and isLoaded
                // is true.
                if (adapter.isLoaded) adapter.showInterstitial()
            }
            is MediatedNativeAdapter -> adapter.loadAd(activity, printing(), local, server)
        }
        idle()
        // The token is requested with the server extras, after the ad's own callbacks have
        // printed.
        if (adapter is MediatedBidderTokenLoader) {
            adapter.loadBidderToken(activity, server, printing<MediatedBidderTokenLoadListener>())
            idle()
        }
    }
}
