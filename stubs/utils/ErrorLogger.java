// Stand-in for an ad SDK's error logger, written to android.util.Log under the tag "AdSdk".
package utils;

import android.util.Log;

public final class ErrorLogger {
    private static final String TAG = "AdSdk";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logMessage(String message) {
        Log.e(TAG, message);
    }
}
