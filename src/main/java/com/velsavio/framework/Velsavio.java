package com.velsavio.framework;

import android.app.Activity;

/**
 * Static access to the facilitator the game activity installs when it is created.
 */
public final class Velsavio {
    private static VelsavioFacilitator facilitator;

    private Velsavio() {
    }

    public static void setFacilitator(VelsavioFacilitator velsavioFacilitator) {
        facilitator = velsavioFacilitator;
    }

    public static Activity getActivity() {
        return facilitator == null ? null : facilitator.getActivity();
    }

    public static void queueEvent(ThreadingContext threadingContext, Runnable runnable) {
        if (facilitator != null) {
            facilitator.queueEvent(threadingContext, runnable);
        }
    }
}
