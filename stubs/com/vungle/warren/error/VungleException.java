// Stand-in for the Vungle SDK, not the real one.
package com.vungle.warren.error;

public class VungleException extends Exception {

    public static final int NO_SERVE = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_APP_ID = 3;
    public static final int AD_UNABLE_TO_PLAY = 4;
    public static final int VUNGLE_NOT_INITIALIZED = 5;

    private final int exceptionCode;

    public VungleException(int exceptionCode) {
        super("Vungle error " + exceptionCode);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
