// Stand-in for AndroidX work's ConstraintTrackingWorker: its lock, the flag set when its constraints
// are unmet, and its result future.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import futures.SettableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> future = new SettableFuture<>();
}
