// Stand-in for an ad SDK's message logger, written to android.util.Log.
package logs;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.d("AdSdk", message);
    }
}
