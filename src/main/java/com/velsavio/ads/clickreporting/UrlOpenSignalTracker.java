package com.velsavio.ads.clickreporting;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Reports to native code when a known in-app browser or URL-opening ad activity starts. Other
 * activities are ignored.
 */
public class UrlOpenSignalTracker {
    private static final String MOPUB_BROWSER_ACTIVITY = "com.mopub.common.MoPubBrowser";
    private static final String IRONSOURCE_OPEN_URL_ACTIVITY = "com.ironsource.sdk.controller.OpenUrlActivity";

    public UrlOpenSignalTracker() {
        EventDispatcher.registerForApplicationEvents();
        EventDispatcher.addDirectActivitiesCallbacks(new EventDispatcher.ActivityLifecycleCallback() {
            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Names are compared exactly with getLocalClassName(). Only starts are reported,
                // never pauses or configuration changes.
                if (activity.getLocalClassName().equals(MOPUB_BROWSER_ACTIVITY))
                    notifyInternalWebViewAppear();
                if (activity.getLocalClassName().equals(IRONSOURCE_OPEN_URL_ACTIVITY))
                    notifyUrlOpen();
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }
        });
    }

    private static native void onInternalWebViewAppear();
    private static native void onUrlOpen();

    public static void notifyInternalWebViewAppear() {
        onInternalWebViewAppear();
    }

    public static void notifyUrlOpen() {
        onUrlOpen();
    }
}
