/*
 * Coordinates Pangle SDK initialisation for every caller that shares one instance. The first
 * caller starts TTAdSdk.init, later callers queue until it ends, and all of them are told the
 * outcome together.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Initialises the SDK once and tells every callback waiting for it; after a failure, the next
 * call tries again.
 */
class PangleInitializer(private val configProvider: PangleInitialisationConfigProvider) {

    private val waitingCallbacks = mutableListOf<PangleInitCallback>()
    /**
     * This is set only on success, so a failure leaves it false and lets the next call start
     * again.
     */
    private var initialized = false

    fun initialize(appId: String, gdprConsent: Boolean?, context: Context, callback: PangleInitCallback) {
        if (initialized) {
            callback.onSuccess()
            return
        }
        waitingCallbacks.add(callback)
        // More than one waiter means an init is already in flight. Only the first caller's app id
        // and consent reach the config.
        if (waitingCallbacks.size > 1) {
            return
        }
        val config = configProvider.getConfig(appId, gdprConsent)
        TTAdSdk.init(context, config, object : TTAdSdk.InitCallback {
            override fun success() {
                initialized = true
                tellWaitingCallbacks { it.onSuccess() }
            }

            override fun fail(code: Int, message: String) {
                tellWaitingCallbacks { it.onError(code, message) }
            }
        })
    }

    /**
     * A callback removed here is not told the outcome of the attempt it was waiting for.
     */
    fun removeListener(callback: PangleInitCallback) {
        waitingCallbacks.remove(callback)
    }

    /**
     * The list is copied and cleared before any callback runs, so a callback can call initialize
     * again without being added to the list being walked. After a failure, such a call starts a
     * new attempt.
     */
    private fun tellWaitingCallbacks(tell: (PangleInitCallback) -> Unit) {
        val callbacks = waitingCallbacks.toList()
        waitingCallbacks.clear()
        callbacks.forEach(tell)
    }

    interface PangleInitCallback {

        fun onSuccess()

        fun onError(code: Int, message: String)
    }
}
