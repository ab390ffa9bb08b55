// Stand-in for the AppLovin SDK, not the real one.
package com.applovin.sdk;

import adserver.AdServer;

import java.util.UUID;

public final class AppLovinAdService {

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        boolean filled = AdServer.find(zoneId) != null;
        AdServer.post(() -> {
            if (filled) {
                listener.adReceived(new AppLovinAd());
            } else {
                listener.failedToReceiveAd(AppLovinErrorCodes.NO_FILL);
            }
        });
    }

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
        // The token is looked up as a zone id here; AppLovin decodes the bid response instead.
        loadNextAdForZoneId(adToken, listener);
    }

    public String getBidToken() {
        return UUID.randomUUID().toString();
    }
}
