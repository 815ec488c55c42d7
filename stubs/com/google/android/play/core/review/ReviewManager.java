// Stand-in for Play in-app review's ReviewManager. There is no Play Store
// here: a request gives a ReviewInfo, and launching it completes at once, as Play does when it
// decides not to show the dialog (the launch is logged under the tag "PlayCore").
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewManager {
    private final Context context;

    public ReviewManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<ReviewInfo> requestReviewFlow() {
        TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
        // This request always succeeds; the Play in-app review request can fail with a
        // ReviewException.
        source.setResult(new ReviewInfo(System.currentTimeMillis()));
        return source.getTask();
    }

    /** Launches the review flow of info on activity. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (activity == null || info == null) {
            source.setException(new IllegalArgumentException("no activity or review info"));
        } else {
            Log.i("PlayCore", "launchReviewFlow on " + activity.getClass().getName());
            source.setResult(null);
        }
        return source.getTask();
    }
}
