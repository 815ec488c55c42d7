// Stand-in for an ad SDK's call logger, written to android.util.Log.
package debug;

import android.util.Log;

public final class CallLogger {
    private CallLogger() {
    }

    public static void log(Object owner, String call, boolean isError) {
        String text = owner + ": " + call;
        if (isError) {
            Log.e("AdSdk", text);
        } else {
            Log.d("AdSdk", text);
        }
    }
}
