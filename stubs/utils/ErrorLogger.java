// Stand-in for the ad SDK's error logger: writes to the log under the tag "AdSdk".
package utils;

import android.util.Log;

public final class ErrorLogger {
    private static final String TAG = "AdSdk";

    public static void logThrowable(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logMessage(String message) {
        Log.e(TAG, message);
    }
}
