package com.norlano.adn.log;

import android.util.Log;

/**
 * Sends error messages to Android's error-level log.
 */
public abstract class LogUtil {
    public static void debug(String msg) {

    }

    public static void logError(String msg) {
        Log.e("", msg);
    }
}
