package com.velsavio.framework;

import android.app.Activity;

/**
 * What the running activity offers the SDKs: itself, listener registration and event queueing.
 */
public interface VelsavioFacilitator {
    boolean addListener(ActivityListener activityListener);

    Activity getActivity();

    void queueEvent(ThreadingContext threadingContext, Runnable runnable);

    boolean removeListener(ActivityListener activityListener);
}
