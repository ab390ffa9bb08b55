// Stand-in for the host SDK (the ad SDK that loads these adapters), not the real one.
package com.yandex.mobile.ads.mediation.nativeads;

import android.graphics.drawable.Drawable;

public class MediatedNativeAdImage {

    private final String url;
    private final Drawable drawable;
    private final int width;
    private final int height;

    private MediatedNativeAdImage(Builder builder) {
        url = builder.url;
        drawable = builder.drawable;
        width = builder.width;
        height = builder.height;
    }

    public String getUrl() {
        return url;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {

        private final String url;
        private Drawable drawable;
        private int width;
        private int height;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public MediatedNativeAdImage build() {
            return new MediatedNativeAdImage(this);
        }
    }
}
