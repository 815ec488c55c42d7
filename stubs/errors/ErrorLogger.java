// Stand-in for the ad SDK's logger for warnings and errors.
package errors;

import android.util.Log;

public final class ErrorLogger {
    public static void warn(String message) {
        Log.w("AdSdk", message);
    }

    public static void log(Throwable error) {
        Log.e("AdSdk", String.valueOf(error.getMessage()), error);
    }
}
