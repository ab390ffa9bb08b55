// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.out;

import adserver.AdServer;
import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class MBNativeHandler {

    private final String unitId;
    private NativeListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        unitId = (String) properties.get("unit_id");
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        // The placement id is dropped here; Mintegral's map carries it too.
        return Collections.singletonMap("unit_id", unitId);
    }

    public void setAdListener(NativeListener listener) {
        this.listener = listener;
    }

    public void load() {
        request(unitId);
    }

    void request(String id) {
        AdServer.post(() -> {
            Map<String, String> ad = AdServer.find(id);
            if (ad != null) {
                listener.onAdLoaded(Collections.singletonList(new Campaign(ad)));
            } else {
                listener.onAdLoadError("No fill for " + id);
            }
        });
    }
}
