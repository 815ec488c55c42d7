// Stand-in for the Facebook SDK's app-event helpers: the activity's root view.
package com.facebook.appevents.internal;

import android.app.Activity;
import android.view.View;

public final class AppEventUtility {
    public static View getRootView(Activity activity) {
        if (activity == null || activity.getWindow() == null) return null;
        return activity.getWindow().getDecorView().getRootView();
    }
}
