// Stand-in for the Norlano ad SDK's initializer: keeps the application context the SDK reads.
package com.norlano.adn.util;

import android.content.Context;

public class AppInitializer {
    static Context appContext;

    public static void initialize(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
