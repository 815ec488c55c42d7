// Stand-in for the AppLovin MAX SDK's privacy settings: it keeps the consent and do-not-sell flags.
package com.applovin.sdk;

public class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;
    private static Boolean doNotSell;

    /**
     * This takes no Context, unlike the AppLovin MAX SDK's setter.
     */
    public static void setHasUserConsent(boolean consent) {
        hasUserConsent = consent;
    }

    public static Boolean hasUserConsent() {
        return hasUserConsent;
    }

    public static void setDoNotSell(boolean value) {
        doNotSell = value;
    }

    public static Boolean isDoNotSell() {
        return doNotSell;
    }
}
