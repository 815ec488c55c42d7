// Stand-in for the Facebook SDK's suggested-events view observer: holds its activity weakly.
package com.facebook.appevents.suggestedevents;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ViewObserver {
    private final WeakReference<Activity> activityWeakReference;

    public ViewObserver(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }

    public static WeakReference<Activity> access$getActivityWeakReference$p(ViewObserver observer) {
        return observer.activityWeakReference;
    }
}
