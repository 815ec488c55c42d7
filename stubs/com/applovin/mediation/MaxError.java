// Stand-in for the AppLovin MAX SDK's error: a code and a message.
package com.applovin.mediation;

/**
 * This is a class here; the AppLovin MAX SDK's MaxError is an interface.
 */
public class MaxError {
    public static final int NO_FILL = 204;
    public static final int SDK_NOT_INITIALIZED = -5601;
    public static final int AD_NOT_READY = -24;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
