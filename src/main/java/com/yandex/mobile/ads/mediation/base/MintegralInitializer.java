/*
 * Ensures that at most one Mintegral SDK initialisation runs at a time across the process,
 * queueing every listener that asks while it runs and telling all of them the outcome. The state
 * lives in static fields: LISTENERS holds the waiting listeners, initializing is set while a call
 * is in flight, and initialized is set after success. After a failure both flags are false, so the
 * next init starts a new attempt.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeSDK;

import java.util.ArrayList;
import java.util.List;

public final class MintegralInitializer {

    private static final List<MintegralInitializerListener> LISTENERS = new ArrayList<>();
    private static boolean initializing;
    private static boolean initialized;

    public static void init(Context context, String appId, String appKey, Boolean userConsent,
            MintegralInitializerListener listener) {
        // Consent is applied on every call, even when the SDK is already initialised or
        // initialising.
        if (userConsent != null) {
            MBridgeSDK.setConsentStatus(context, userConsent);
        }
        // Once the SDK is initialised, a caller is told of success at once without being queued.
        if (initialized) {
            listener.onInitializeSuccess();
            return;
        }
        LISTENERS.add(listener);
        // An attempt is already running, so the queued listener will be told by finish.
        if (initializing) {
            return;
        }
        initializing = true;
        // The application context is passed in so that the SDK holds no reference to the caller's
        // Activity.
        MBridgeSDK.init(context.getApplicationContext(), appId, appKey, new MBridgeSDK.SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                // This is set before finish runs, so a listener that calls init from its success
                // callback is answered at once.
                initialized = true;
                finish(null);
            }

            @Override
            public void onInitFail(String errorMsg) {
                finish(errorMsg != null ? errorMsg : "Failed to initialize Mintegral SDK");
            }
        });
    }

    /**
     * A listener removed here is not told the outcome of the running attempt.
     */
    public static void removeListener(MintegralInitializerListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * A null message means success. The flag is reset and the queue is copied and cleared before
     * any listener runs, so a listener that calls init again starts a new queue and is not
     * notified twice.
     */
    private static void finish(String errorMsg) {
        initializing = false;
        var waiting = new ArrayList<>(LISTENERS);
        LISTENERS.clear();
        for (var listener : waiting) {
            if (errorMsg == null) {
                listener.onInitializeSuccess();
            } else {
                listener.onInitializeFailure(errorMsg);
            }
        }
    }

    public interface MintegralInitializerListener {

        void onInitializeSuccess();

        void onInitializeFailure(String errorMsg);
    }
}
