// Stand-in for the host SDK (the ad SDK that loads these adapters), not the real one.
package com.yandex.mobile.ads.mediation.nativeads;

/**
 * Holds only these seven assets in this stub, unlike Yandex, whose assets also include others such
 * as age, domain, price and warning.
 */
public class MediatedNativeAdAssets {

    private final String title;
    private final String body;
    private final String callToAction;
    private final String sponsored;
    private final String rating;
    private final MediatedNativeAdImage icon;
    private final MediatedNativeAdImage image;

    private MediatedNativeAdAssets(Builder builder) {
        title = builder.title;
        body = builder.body;
        callToAction = builder.callToAction;
        sponsored = builder.sponsored;
        rating = builder.rating;
        icon = builder.icon;
        image = builder.image;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getSponsored() {
        return sponsored;
    }

    public String getRating() {
        return rating;
    }

    public MediatedNativeAdImage getIcon() {
        return icon;
    }

    public MediatedNativeAdImage getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "title=" + title + ", body=" + body + ", callToAction=" + callToAction + ", sponsored="
                + sponsored + ", rating=" + rating + ", icon=" + (icon == null ? null : icon.getUrl())
                + ", image=" + (image == null ? null : image.getUrl());
    }

    public static class Builder {

        private String title;
        private String body;
        private String callToAction;
        private String sponsored;
        private String rating;
        private MediatedNativeAdImage icon;
        private MediatedNativeAdImage image;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder setSponsored(String sponsored) {
            this.sponsored = sponsored;
            return this;
        }

        public Builder setRating(String rating) {
            this.rating = rating;
            return this;
        }

        public Builder setIcon(MediatedNativeAdImage icon) {
            this.icon = icon;
            return this;
        }

        public Builder setImage(MediatedNativeAdImage image) {
            this.image = image;
            return this;
        }

        public MediatedNativeAdAssets build() {
            return new MediatedNativeAdAssets(this);
        }
    }
}
