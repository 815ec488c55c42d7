/*
 * Carries the state of one ad request: unit id, format, listener, config, tracker, retry count and
 * an integer state. The context is held either weakly or strongly, depending on
 * DebugFlags.useWeakContext, and getContext reads the same flag, so the flag must not change
 * between construction and use. The getters and setters only read and write fields and enforce no
 * rules.
 */
package com.norlano.adn.session;

import android.content.Context;

import com.norlano.adn.debug.DebugFlags;
import com.norlano.adn.format.AdFormatType;
import com.norlano.adn.track.AdTracker;
import com.norlano.adn.util.AppInitializer;

import java.lang.ref.WeakReference;

public class AdSession {
    /**
     * Starts as an empty string rather than null.
     */
    public String adUnitId = "";
    public WeakReference<Context> contextRef;
    public Context appContext;
    public AdSessionListener listener;
    public AdFormatType adFormat;
    public int state;
    public AdSessionConfig adConfig;
    public AdTracker tracker;
    public int retryCount;

    public AdSession(Context ctx) {
        // With the weak reference, getContext returns null once the context has been garbage
        // collected; the strong field instead keeps the context alive as long as the session
        // lives.
        if (DebugFlags.useWeakContext) {
            contextRef = new WeakReference<>(ctx);
        } else {
            appContext = ctx;
        }
        // Runs on every construction, after the context has been stored.
        AppInitializer.initialize(ctx);
    }

    public Context getContext() {
        if (DebugFlags.useWeakContext) {
            return contextRef.get();
        }
        return appContext;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdSessionListener getListener() {
        return listener;
    }

    public void setListener(AdSessionListener listener) {
        this.listener = listener;
    }

    public AdSessionConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdSessionConfig adConfig) {
        this.adConfig = adConfig;
    }

    public AdEvents getAdEvents() {
        return null;
    }

    public AdExtras getExtras() {
        return null;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public AdFormatType getAdFormat() {
        return adFormat;
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    public void setAdFormat(AdFormatType format) {
        this.adFormat = format;
    }

    public AdTracker getTracker() {
        return tracker;
    }

    public void setTracker(AdTracker tracker) {
        this.tracker = tracker;
    }

    public boolean isBusy() {
        // Only states 1 and 2 count as busy; 0, the default for a new session, and any other value
        // do not.
        return state == 2 || state == 1;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
