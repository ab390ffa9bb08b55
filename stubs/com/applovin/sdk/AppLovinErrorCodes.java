// Stand-in for the AppLovin SDK, not the real one.
package com.applovin.sdk;

public final class AppLovinErrorCodes {

    public static final int NO_FILL = 204;
    public static final int INVALID_ZONE = -7;
    public static final int NO_NETWORK = -103;
}
