/*
 * Keeps two privacy flags in static fields shared by the whole process. The fields are boxed so
 * that null can mean unset; the setters take a primitive, so once a flag is set it can change but
 * never return to null.
 */
package com.norlano.adn.ads;

/**
 * Privacy choices the app hands the SDK (the mediation layer sets them by reflection, through the
 * static setters); each ad request carries the ones that were set.
 */
public class ODCPrivacyConfiguration {
    private static Boolean userConsent;
    private static Boolean doNotSell;

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }

    public static void setDoNotSell(boolean optOut) {
        doNotSell = optOut;
    }

    /** null until the app sets it. */
    public static Boolean getUserConsent() {
        return userConsent;
    }

    /** null until the app sets it. */
    public static Boolean getDoNotSell() {
        return doNotSell;
    }
}
