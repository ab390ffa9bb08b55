/*
 * Configures consent first. If Vungle is already initialized, it reports success at once;
 * otherwise it queues the callback and starts Vungle.init only when no initialization is pending.
 * The pending list lives in the companion object, so every initializer instance shares it, while
 * each instance remembers only its own last callback. When the SDK answers, the shared SDK
 * callback snapshots and empties the list before notifying.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

/**
 * Initializes the SDK once; callbacks that arrive while it runs wait, and all are told its result.
 * A callback that this initializer is given replaces its own earlier one that still waits.
 */
class VungleInitializer(private val userDataConfigurator: VungleUserDataConfigurator) {

    private var waitingCallback: VungleInitCallback? = null

    fun init(mediationDataParser: VungleMediationDataParser, context: Context, initCallback: VungleInitCallback) {
        // Consent is pushed on every call, even when the SDK is already up.
        userDataConfigurator.configureUserData(mediationDataParser)
        if (Vungle.isInitialized()) {
            initCallback.onSuccess()
        } else {
            // This is read before the removal, so an earlier callback from this same instance
            // still counts as a running initialization, and replacing it never starts a second
            // Vungle.init.
            val initializationRunning = waitingCallbacks.isNotEmpty()
            waitingCallbacks.remove(waitingCallback)
            waitingCallbacks.add(initCallback)
            waitingCallback = initCallback
            if (!initializationRunning) {
                // appId is null when either id is missing or blank, because the parser then
                // returns no identifiers.
                val appId = mediationDataParser.parseVungleIdentifiers()?.appId
                Vungle.init(appId, context.applicationContext, sdkInitCallback)
            }
        }
    }

    /**
     * Drops a callback from the shared list so it is not notified; this does not stop an
     * initialization already started.
     */
    fun removeListener(initCallback: VungleInitCallback) {
        waitingCallbacks.remove(initCallback)
    }

    interface VungleInitCallback {
        fun onSuccess()
        fun onError(exception: Exception)
    }

    private companion object {
        val waitingCallbacks = mutableListOf<VungleInitCallback>()

        val sdkInitCallback = object : InitCallback {
            override fun onSuccess() = notifyWaiting { it.onSuccess() }

            override fun onError(exception: VungleException) = notifyWaiting { it.onError(exception) }
        }

        fun notifyWaiting(result: (VungleInitCallback) -> Unit) {
            // Copies the list before clearing it, so a callback that calls init again finds an
            // empty list and can start a new run.
            val callbacks = waitingCallbacks.toList()
            waitingCallbacks.clear()
            callbacks.forEach(result)
        }
    }
}
