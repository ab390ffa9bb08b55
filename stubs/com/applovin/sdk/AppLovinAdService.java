// Stand-in for the AppLovin SDK, not the real one.
package com.applovin.sdk;

import adserver.AdServer;

import java.util.Map;
import java.util.UUID;

public final class AppLovinAdService {

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        load(zoneId, listener);
    }

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
        load(adToken, listener);
    }

    public String getBidToken() {
        return UUID.randomUUID().toString();
    }

    private static void load(String id, AppLovinAdLoadListener listener) {
        Map<String, String> fields = AdServer.find(id);
        AdServer.post(() -> {
            if (fields != null) {
                listener.adReceived(new AppLovinAd());
            } else {
                listener.failedToReceiveAd(AppLovinErrorCodes.NO_FILL);
            }
        });
    }
}
