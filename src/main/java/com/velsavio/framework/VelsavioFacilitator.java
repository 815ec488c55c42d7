package com.velsavio.framework;

import android.app.Activity;

/**
 * The game activity as Velsavio sees it: it holds the activity listeners and runs queued events.
 */
public interface VelsavioFacilitator {
    boolean addListener(ActivityListener activityListener);
    boolean removeListener(ActivityListener activityListener);
    Activity getActivity();
    void queueEvent(ThreadingContext threadingContext, Runnable runnable);
}
