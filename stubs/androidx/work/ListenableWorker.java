// Stand-in for AndroidX work's ListenableWorker: its foreground info and its result type.
package androidx.work;

import futures.SettableFuture;

public class ListenableWorker {
    public static class Result {
        public static Result retry() {
            return new Retry();
        }

        public static final class Retry extends Result {
        }
    }

    public ForegroundInfo foregroundInfo = new ForegroundInfo(1, null);

    /**
     * Completes with foregroundInfo; WorkManager's default fails with IllegalStateException.
     */
    public SettableFuture<ForegroundInfo> getForegroundInfoAsync() {
        SettableFuture<ForegroundInfo> future = new SettableFuture<>();
        future.set(foregroundInfo);
        return future;
    }
}
