// Stand-in for the Facebook SDK's settings: whether codeless event setup is enabled.
package com.facebook;

public final class FacebookSdk {
    private static volatile boolean codelessSetupEnabled;

    public static boolean getCodelessSetupEnabled() {
        return codelessSetupEnabled;
    }

    public static void setCodelessSetupEnabled(boolean enabled) {
        codelessSetupEnabled = enabled;
    }
}
