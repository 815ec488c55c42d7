// Stand-in for an ad SDK's error logger, written to android.util.Log.
package utils;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e("AdSdk", String.valueOf(throwable), throwable);
    }
}
