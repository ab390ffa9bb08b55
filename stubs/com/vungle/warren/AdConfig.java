// Stand-in for the Vungle SDK, not the real one.
package com.vungle.warren;

/**
 * Carries no settings in this stub, unlike Vungle's AdConfig.
 */
public class AdConfig {

    /** Banner sizes in dp. */
    public enum AdSize {
        BANNER(320, 50),
        BANNER_SHORT(300, 50),
        BANNER_LEADERBOARD(728, 90),
        VUNGLE_MREC(300, 250);

        public final int width;
        public final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
