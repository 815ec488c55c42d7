// Stand-in for AndroidX work's SerialExecutor: runs its tasks one after another.
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Executor executor;
    public int scheduled;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Counts calls; nothing fills this queue, unlike AndroidX's.
     */
    public synchronized void scheduleNext() {
        scheduled++;
        Runnable next = queue.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
