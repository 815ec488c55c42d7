// Stand-in for a task runner (OkHttp's TaskRunner): picks tasks from its queues and runs them on its backend's executor.
package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());
    public final Backend backend = new Backend();
    private final ArrayDeque<Task> ready = new ArrayDeque<>();

    public synchronized void schedule(Task task) {
        ready.add(task);
    }

    public Task awaitTaskToRun() {
        return ready.poll();
    }

    /**
     * Ignores the delay that runOnce returns, while OkHttp reschedules the task when that delay is
     * not -1.
     */
    public static void runTask(TaskRunner runner, Task task) {
        task.runOnce();
    }

    public static class Backend {
        public final Object executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
    }

    public static class TaskQueue {
        public final TaskRunner taskRunner;
        public final String name;

        public TaskQueue(TaskRunner taskRunner, String name) {
            this.taskRunner = taskRunner;
            this.name = name;
        }
    }

    public abstract static class Task {
        public final String name;
        public TaskQueue queue;

        protected Task(String name) {
            this.name = name;
        }

        public abstract long runOnce();
    }
}
