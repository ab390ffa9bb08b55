// Stand-in for the Google Mobile Ads SDK, not the real one.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class NativeAd {

    private final Map<String, String> fields;

    public NativeAd(Map<String, String> fields) {
        this.fields = fields;
    }

    public String getHeadline() {
        return fields.get("title");
    }

    public String getBody() {
        return fields.get("body");
    }

    public String getCallToAction() {
        return fields.get("call_to_action");
    }

    public String getAdvertiser() {
        return fields.get("sponsored");
    }

    public Double getStarRating() {
        String rating = fields.get("rating");
        return rating == null ? null : Double.valueOf(rating);
    }

    public Image getIcon() {
        return image("icon");
    }

    public List<Image> getImages() {
        return image("image") == null ? List.of() : List.of(image("image"));
    }

    private Image image(String field) {
        String url = fields.get(field);
        return url == null ? null : new Image(url);
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static final class Image {

        /**
         * Public field in this stub; the real Image is abstract and exposes getUri() and
         * getDrawable().
         */
        public final Uri uri;

        Image(String url) {
            uri = Uri.parse(url);
        }
    }
}
