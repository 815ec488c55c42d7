// Stand-in for the Open Measurement SDK (Appodeal build): activation state.
package com.iab.omid.library.appodeal;

import android.content.Context;

public final class Omid {
    private static boolean active;
    private static long lastActivity;

    public static boolean isActive() {
        return active;
    }

    public static void activate(Context context) {
        if (context == null) throw new IllegalArgumentException("Application Context cannot be null");
        active = true;
    }

    public static void updateLastActivity() {
        lastActivity = System.currentTimeMillis();
    }
}
