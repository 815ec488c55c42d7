// Stand-in for an ad SDK's background task scheduler.
package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskScheduler() {
    }

    public static void submit(Runnable task) {
        EXECUTOR.execute(task);
    }
}
