// Stand-in for AndroidX work's ConstraintTrackingWorker: lock b, constraints-changed flag c, and its
// result future d.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import futures.SettableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object b = new Object();
    public volatile boolean c;
    public final SettableFuture<ListenableWorker.Result> d = new SettableFuture<>();
}
