// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.out;

import adserver.AdServer;
import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MBNativeHandler {

    private final Map<String, Object> properties;
    private NativeListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener listener) {
        this.listener = listener;
    }

    public void load() {
        request((String) properties.get("unit_id"));
    }

    void request(String id) {
        Map<String, String> ad = AdServer.find(id);
        AdServer.post(() -> {
            if (ad != null) {
                listener.onAdLoaded(Collections.singletonList(new Campaign(ad)));
            } else {
                listener.onAdLoadError("No fill for " + id);
            }
        });
    }
}
