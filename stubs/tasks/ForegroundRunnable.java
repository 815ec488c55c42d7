// Stand-in for AndroidX work's WorkForegroundRunnable: the work future and the worker.
package tasks;

import androidx.work.ListenableWorker;

import futures.SettableFuture;

public class ForegroundRunnable {
    public final SettableFuture<Object> future;
    public final ListenableWorker worker;

    public ForegroundRunnable(SettableFuture<Object> future, ListenableWorker worker) {
        this.future = future;
        this.worker = worker;
    }
}
