// Stand-in for the Moloco metrics logger under its obfuscated name: b logs a debug line.
package com.moloco.sdk.acm.services;

import android.util.Log;

public final class a_2 {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
