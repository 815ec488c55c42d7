// Stand-in for the Moloco SDK's logger: writes to android.util.Log.
package com.moloco.sdk.internal;

import android.util.Log;

public final class MolocoLogger {
    public static final MolocoLogger INSTANCE = new MolocoLogger();

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debugBuildLog(String tag, String message) {
        Log.d(tag, message);
    }
}
