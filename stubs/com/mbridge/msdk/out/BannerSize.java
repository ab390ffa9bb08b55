// Stand-in for the Mintegral SDK, not the real one.
package com.mbridge.msdk.out;

public class BannerSize {

    public static final int DEV_SET_TYPE = 5;

    final int width;
    final int height;

    public BannerSize(int type, int width, int height) {
        this.width = width;
        this.height = height;
    }
}
