// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.out;

import java.util.Map;

public class Campaign {

    private final Map<String, String> fields;

    Campaign(Map<String, String> fields) {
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

    public double getRating() {
        String rating = fields.get("rating");
        return rating == null ? 0 : Double.parseDouble(rating);
    }

    public String getIconUrl() {
        return fields.get("icon");
    }

    public String getImageUrl() {
        return fields.get("image");
    }
}
