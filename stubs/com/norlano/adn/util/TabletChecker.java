// Stand-in for the Norlano ad SDK's tablet check: a smallest screen width of 600 dp or more.
package com.norlano.adn.util;

import android.content.res.Resources;

public class TabletChecker {
    public static boolean isTablet() {
        Resources resources = AppInitializer.appContext != null ? AppInitializer.appContext.getResources() : Resources.getSystem();
        return resources.getConfiguration().smallestScreenWidthDp >= 600;
    }
}
