// Stand-in for the AppLovin SDK, not the real one.
package com.applovin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppLovinSdk {

    public static final String VERSION = "13.0.1";

    private static final Map<String, AppLovinSdk> INSTANCES = new HashMap<>();

    private final AppLovinAdService adService = new AppLovinAdService();

    /**
     * The context is ignored here; the real SDK uses it to initialise.
     */
    public static AppLovinSdk getInstance(String sdkKey, Context context) {
        if (sdkKey.isEmpty()) {
            throw new IllegalArgumentException("No SDK key specified");
        }
        return INSTANCES.computeIfAbsent(sdkKey, key -> new AppLovinSdk());
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
