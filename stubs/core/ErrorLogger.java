// Stand-in for the ad SDK's core error logger.
package core;

public final class ErrorLogger {
    public static void log(Throwable error) {
        android.util.Log.e("AdCore", String.valueOf(error.getMessage()), error);
    }
}
