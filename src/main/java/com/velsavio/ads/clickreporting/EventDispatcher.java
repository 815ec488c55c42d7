package com.velsavio.ads.clickreporting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.velsavio.framework.AbstractActivityListener;
import com.velsavio.framework.Velsavio;

import java.util.HashSet;
import java.util.Set;

/**
 * Relays application lifecycle and configuration events to every registered
 * ActivityLifecycleCallback. One shared instance serves all trackers.
 */
public class EventDispatcher extends AbstractActivityListener {
    public interface ActivityLifecycleCallback {

        void onActivityPaused(Activity activity);
        void onActivityStarted(Activity activity);
        void onConfigurationChanged(Configuration newConfig);
    }

    private static EventDispatcher instance = new EventDispatcher();
    /**
     * Dispatch order is unspecified. The dispatch loops iterate this set directly, so a callback
     * must not add callbacks while being dispatched.
     */
    private static HashSet<ActivityLifecycleCallback> directActivityCallbacks = new HashSet<>();
    private static boolean s_registeredForEvents = false;


    // Prevent instantiation
    private EventDispatcher() {}

    public static HashSet getDirectActivityCallbacks() {
        return directActivityCallbacks;
    }

    /**
     * Each new callback object adds another entry, and the same object added twice is kept once.
     * Nothing here ever removes an entry.
     */
    public static void addDirectActivitiesCallbacks(ActivityLifecycleCallback callback) {
        directActivityCallbacks.add(callback);
    }

    /**
     * Every tracker constructor calls this. The flag makes later calls return early, so the
     * application gets one set of callbacks. Velsavio.getActivity() must be non-null on the first
     * call.
     */
    public static void registerForApplicationEvents() {
        if (s_registeredForEvents)
            return;

        Velsavio.addListener(instance);
        Application application = Velsavio.getActivity().getApplication();
        application.registerActivityLifecycleCallbacks(instance.new BackgroundForegroundDetector());

        application.
                registerComponentCallbacks(new ComponentCallbacks2() {
                    @Override
                    public void onConfigurationChanged(Configuration newConfig) {
                        // Runs for every configuration change, such as a rotation, whether or not
                        // an ad activity is showing.
                        for (ActivityLifecycleCallback callback : directActivityCallbacks) {
                            callback.onConfigurationChanged(newConfig);
                        }
                    }

                    @Override
                    public void onLowMemory() {}

                    @Override
                    public void onTrimMemory(int level) {}
                });

        s_registeredForEvents = true;
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public class BackgroundForegroundDetector implements Application.ActivityLifecycleCallbacks {
        private Set<Activity> activeActivities = new HashSet<>();

        public BackgroundForegroundDetector() {
            activeActivities.add(Velsavio.getActivity());
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {
            // Also fires for activities other than ad activities. Each callback filters by
            // activity itself.
            for (ActivityLifecycleCallback callback : directActivityCallbacks) {
                callback.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityStarted(Activity activity) {
            for (ActivityLifecycleCallback callback : directActivityCallbacks) {
                callback.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }
    }
}
