// Stand-in for the Norlano ad SDK's logger: debug lines through android.util.Log under the tag given.
package com.norlano.adn.util;

import android.util.Log;

public class AdLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String format, Object[] args) {
        Log.d(tag, String.format(format, args));
    }
}
