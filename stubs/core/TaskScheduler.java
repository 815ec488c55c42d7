// Stand-in for the ad SDK's background task scheduler.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void schedule(Runnable task) {
        EXECUTOR.execute(task);
    }
}
