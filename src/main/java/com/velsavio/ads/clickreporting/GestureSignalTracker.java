package com.velsavio.ads.clickreporting;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Places a transparent overlay over listed ad activities while they are started and forwards each
 * touch position to native code.
 */
public class GestureSignalTracker {
    private static final String MOPUB_ACTIVITY = "com.mopub.mobileads.MoPubActivity";
    private static final String MOPUB_MRAID_ACTIVITY = "com.mopub.mobileads.MraidActivity";
    private static final String MOPUB_REWARDED_MRAID_ACTIVITY = "com.mopub.mobileads.RewardedMraidActivity";
    private static final String MOPUB_MRAID_VIDEO_PLAYER_ACTIVITY = "com.mopub.mobileads.MraidVideoPlayerActivity";
    private static final String VUNGLE_ACTIVITY = "com.vungle.warren.ui.VungleActivity";
    private static final String FACEBOOK_ACTIVITY = "com.facebook.ads.AudienceNetworkActivity";
    private static final String ADMOB_ACTIVITY = "com.google.android.gms.ads.AdActivity";
    private static final String IRONSOURCE_ACTIVITY = "com.ironsource.sdk.controller.ControllerActivity";
    private static final String UNITY_ADS_ACTIVITY = "com.unity3d.services.ads.adunit.AdUnitActivity";
    private static final String TAPJOY_ACTIVITY = "com.tapjoy.TJAdUnitActivity";
    private static final String ADCOLONY_ACTIVITY = "com.adcolony.sdk.AdColonyInterstitialActivity";

    /**
     * Matched exactly against Activity.getLocalClassName(). Activities not in this list never get
     * an overlay.
     */
    private ArrayList<String> supportedActivities = new ArrayList<>(
            Arrays.asList(
                    MOPUB_ACTIVITY,
                    MOPUB_MRAID_ACTIVITY,
                    MOPUB_REWARDED_MRAID_ACTIVITY,
                    MOPUB_MRAID_VIDEO_PLAYER_ACTIVITY,
                    VUNGLE_ACTIVITY,
                    FACEBOOK_ACTIVITY,
                    ADMOB_ACTIVITY,
                    IRONSOURCE_ACTIVITY,
                    UNITY_ADS_ACTIVITY,
                    TAPJOY_ACTIVITY,
                    ADCOLONY_ACTIVITY
            )
    );
    /**
     * Shared by all tracker instances. Null between a pause and the next start.
     */
    private static Activity currentActivity;
    private View gestureTrackingView;

    public GestureSignalTracker() {
        EventDispatcher.registerForApplicationEvents();
        // Each constructed tracker registers its own callback, so every tracker adds its own
        // overlay on each start.
        EventDispatcher.addDirectActivitiesCallbacks(new EventDispatcher.ActivityLifecycleCallback() {
            @Override
            public void onActivityPaused(Activity activity) {
                removeClickAreaViewFor(GestureSignalTracker.this, activity);
                setCurrentActivity(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                addClickAreaViewOnTopFor(GestureSignalTracker.this, activity);
                setCurrentActivity(activity);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // The overlay's layout params hold the pixel size from when it was created, so it
                // is rebuilt to fit the new screen. It is removed first because only one overlay
                // reference is kept.
                if (getCurrentActivity() != null) {
                    removeClickAreaViewFor(GestureSignalTracker.this, getCurrentActivity());
                    addClickAreaViewOnTopFor(GestureSignalTracker.this, getCurrentActivity());
                }
            }
        });
    }

    public static void addClickAreaViewOnTopFor(GestureSignalTracker tracker, Activity activity) {
        tracker.addClickAreaViewOnTop(activity);
    }

    // Adds an invisible full-screen overlay that records touches without consuming them
    private void addClickAreaViewOnTop(final Activity activity) {
        if (!shouldActOnActivity(activity.getLocalClassName()))
            return;

        final View view = new View(activity);
        view.setBackgroundColor(Color.TRANSPARENT);
        Point size = getScreenSize(activity);
        // Sized to the full real display, including areas behind system bars.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size.x, size.y);
        lp.leftMargin = 0;
        view.setLayoutParams(lp);
        // The transparent background and zero alpha keep the overlay invisible while it still
        // receives touches.
        view.setAlpha(0);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Point size = getScreenSizeFor(GestureSignalTracker.this, activity);
                // Coordinates are reported portrait-first, with x and y swapped whenever width is
                // not less than height. For example, on a 2400x1080 display a touch at (2000, 100)
                // is sent as (100, 2000). A square display takes the swapped branch.
                if (size.x < size.y) {
                    dispatchClick(event.getX(), event.getY());
                } else {
                    dispatchClick(event.getY(), event.getX());
                }
                // Returning false leaves the touch unconsumed, so the ad underneath still handles
                // it.
                return false;
            }
        });


        activity.addContentView(view, view.getLayoutParams());
        // Only the latest overlay is kept, and an earlier one still attached is no longer
        // reachable from here.
        gestureTrackingView = view;
    }

    public static Point getScreenSizeFor(GestureSignalTracker tracker, Activity activity) {
        return tracker.getScreenSize(activity);
    }

    public static void removeClickAreaViewFor(GestureSignalTracker tracker, Activity activity) {
        tracker.removeClickAreaViewFromTop(activity);
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
    
    public static void dispatchClick(float x, float y) {
        onClick(x, y);
    }

    private Point getScreenSize(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    private static native void onClick(float x, float y);

    private void removeClickAreaViewFromTop(Activity activity) {
        if (!shouldActOnActivity(activity.getLocalClassName()))
            return;
        // Does nothing when no overlay is held or when it is already detached. In the detached
        // case the reference is left in place.
        if (gestureTrackingView != null) {
            ViewGroup parent = (ViewGroup) gestureTrackingView.getParent();
            if (parent != null) {
                parent.removeView(gestureTrackingView);
                gestureTrackingView = null;
            }
        }
    }

    private boolean shouldActOnActivity(String activityName) {
        return supportedActivities.contains(activityName);
    }
}
