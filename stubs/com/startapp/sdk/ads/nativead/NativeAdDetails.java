// Stand-in for the StartApp SDK, not the real one.
package com.startapp.sdk.ads.nativead;

import java.util.Map;

public class NativeAdDetails {

    private final Map<String, String> fields;

    NativeAdDetails(Map<String, String> fields) {
        this.fields = fields;
    }

    public String getTitle() {
        return fields.get("title");
    }

    public String getDescription() {
        return fields.get("body");
    }

    public String getCallToAction() {
        return fields.get("call_to_action");
    }

    public float getRating() {
        return Float.parseFloat(fields.getOrDefault("rating", "0"));
    }

    public String getImageUrl() {
        return fields.get("image");
    }

    public String getSecondaryImageUrl() {
        return fields.get("icon");
    }
}
