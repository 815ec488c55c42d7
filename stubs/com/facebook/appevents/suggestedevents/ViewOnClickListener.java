// Stand-in for the Facebook SDK's click listener for suggested events: records the clicked view's text and activity name.
package com.facebook.appevents.suggestedevents;

import android.util.Log;
import android.view.View;

public final class ViewOnClickListener {
    public static final class Companion_2 {
        public static void attachListener$facebook_core_release(View hostView, View rootView, String activityName) {
            // Replaces any existing listener; the SDK's wrapper still calls the old one first.
            hostView.setOnClickListener(v -> Log.d("ViewOnClickListener",
                    activityName + ": " + SuggestedEventViewHierarchy.getTextOfViewRecursively(v)));
        }
    }
}
