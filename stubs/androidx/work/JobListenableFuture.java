// Stand-in for WorkManager's JobListenableFuture: a job's result through the future it completes (underlying).
package androidx.work;

public class JobListenableFuture {
    public final futures.ResultFuture underlying = new futures.ResultFuture();
}
