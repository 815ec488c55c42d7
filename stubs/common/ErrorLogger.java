// Stand-in for an ad SDK's logger, written to android.util.Log.
package common;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String tag, Object message) {
        Log.d(String.valueOf(tag), String.valueOf(message));
    }

    public static void logError(Throwable throwable) {
        Log.e("AdSdk", String.valueOf(throwable), throwable);
    }
}
