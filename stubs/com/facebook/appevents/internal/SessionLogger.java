// Stand-in for the Facebook SDK's session logger: logs app deactivation.
package com.facebook.appevents.internal;

public final class SessionLogger {
    public static void logDeactivateApp(String activityName, SessionInfo sessionInfo, String appId) {
        // Only writes to logcat; the SDK logs a deactivation app event with the session length.
        android.util.Log.d("SessionLogger", "deactivate " + activityName + " app " + appId);
    }
}
