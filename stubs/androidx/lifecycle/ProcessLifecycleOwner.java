// Stand-in for androidx.lifecycle:lifecycle-process (an AAR): the lifecycle of the whole app. It is
// STARTED while any activity is started and RESUMED while any is resumed, from the activity
// callbacks of the application that ProcessLifecycleOwnerInitializer attaches it to. Unlike the
// real one it sends ON_PAUSE and ON_STOP at once, without a delay.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private Application application;
    private int startedCount;
    private int resumedCount;

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Follows the activities of the app's application; a new application starts the count anew. */
    static void init(Context context) {
        INSTANCE.attach((Application) context.getApplicationContext());
    }

    /**
     * A second application resets the counts here, while ProcessLifecycleOwner attaches only once,
     * at start-up.
     */
    private synchronized void attach(Application app) {
        if (app == application) return;
        application = app;
        startedCount = 0;
        resumedCount = 0;
        lifecycle.moveTo(Lifecycle.State.CREATED);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) {
                if (app == application && ++startedCount == 1) lifecycle.moveTo(Lifecycle.State.STARTED);
            }
            @Override public void onActivityResumed(Activity activity) {
                if (app == application && ++resumedCount == 1) lifecycle.moveTo(Lifecycle.State.RESUMED);
            }
            @Override public void onActivityPaused(Activity activity) {
                if (app == application && resumedCount > 0 && --resumedCount == 0) lifecycle.moveTo(Lifecycle.State.STARTED);
            }
            @Override public void onActivityStopped(Activity activity) {
                if (app == application && startedCount > 0 && --startedCount == 0) lifecycle.moveTo(Lifecycle.State.CREATED);
            }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** A lifecycle that brings each observer to the current state, one event at a time. */
    private final class ProcessLifecycle extends Lifecycle {
        private final Map<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
        private State state = State.INITIALIZED;

        @Override
        public synchronized void addObserver(LifecycleObserver observer) {
            if (observers.containsKey(observer)) return;
            ObserverState entry = new ObserverState(Lifecycling.lifecycleEventObserver(observer));
            observers.put(observer, entry);
            entry.sync(state);
        }

        @Override
        public synchronized void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public synchronized State getCurrentState() {
            return state;
        }

        synchronized void moveTo(State next) {
            state = next;
            for (ObserverState entry : new ArrayList<>(observers.values())) {
                entry.sync(next);
            }
        }
    }

    private final class ObserverState {
        private final LifecycleEventObserver observer;
        private Lifecycle.State state = Lifecycle.State.INITIALIZED;

        ObserverState(LifecycleEventObserver observer) {
            this.observer = observer;
        }

        void sync(Lifecycle.State target) {
            while (state.compareTo(target) < 0) {
                dispatch(Lifecycle.Event.upFrom(state));
            }
            while (state.compareTo(target) > 0) {
                dispatch(Lifecycle.Event.downFrom(state));
            }
        }

        private void dispatch(Lifecycle.Event event) {
            state = event.getTargetState();
            observer.onStateChanged(ProcessLifecycleOwner.this, event);
        }
    }
}
