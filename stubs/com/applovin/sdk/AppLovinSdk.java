// Stand-in for the AppLovin MAX SDK's entry point: one instance per process that initialises with
// the given configuration and reports it on the main thread, as the SDK does.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private AppLovinSdkInitializationConfiguration initializationConfiguration;
    private volatile boolean initialized;
    private boolean mediationDebuggerShown;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinSdkInitializationConfiguration getInitializationConfiguration() {
        return initializationConfiguration;
    }

    /**
     * This always succeeds after one main-thread post with no network call, unlike the AppLovin
     * MAX SDK, which contacts its servers.
     */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        initializationConfiguration = configuration;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration(configuration));
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * This only sets a flag; the SDK itself opens its debugger screen.
     */
    public void showMediationDebugger() {
        mediationDebuggerShown = true;
    }

    /** True once an instance has initialised: the ad stand-ins fill loads only then. */
    public static synchronized boolean isSdkInitialized() {
        return instance != null && instance.initialized;
    }
}
