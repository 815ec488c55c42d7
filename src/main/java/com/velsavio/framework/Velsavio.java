package com.velsavio.framework;

import android.app.Activity;

/**
 * Static access to the installed facilitator (the running VelsavioBaseActivity).
 */
public class Velsavio {
    private static VelsavioFacilitator facilitator;

    public static void setFacilitator(VelsavioFacilitator velsavioFacilitator) {
        facilitator = velsavioFacilitator;
    }

    public static Activity getActivity() {
        return facilitator.getActivity();
    }

    public static boolean addListener(ActivityListener activityListener) {
        return facilitator.addListener(activityListener);
    }

    public static boolean removeListener(ActivityListener activityListener) {
        return facilitator.removeListener(activityListener);
    }

    public static void queueEvent(ThreadingContext threadingContext, Runnable runnable) {
        facilitator.queueEvent(threadingContext, runnable);
    }
}
