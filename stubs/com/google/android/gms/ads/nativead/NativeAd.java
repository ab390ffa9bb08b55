// Stand-in for the Google Mobile Ads SDK, not the real one.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A served native ad, read from the ad server's fields. */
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
        String icon = fields.get("icon");
        return icon == null ? null : new Image(Uri.parse(icon));
    }

    public List<Image> getImages() {
        String image = fields.get("image");
        return image == null ? Collections.emptyList() : Collections.singletonList(new Image(Uri.parse(image)));
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static final class Image {

        private final Uri uri;

        Image(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
