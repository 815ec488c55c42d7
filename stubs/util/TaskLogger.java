// Stand-in for the task runner's FINE logger and duration formatting.
package util;

import concurrent.TaskRunner;

public final class TaskLogger {
    public static void log(TaskRunner.Task task, TaskRunner.TaskQueue queue, String message) {
        TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /**
     * Unpadded, unlike OkHttp's six-character right-aligned form; 1499999 ns gives "1 ms".
     */
    public static String formatDuration(long ns) {
        if (ns <= -999_500_000) return (ns - 500_000_000) / 1_000_000_000 + " s ";
        if (ns <= -999_500) return (ns - 500_000) / 1_000_000 + " ms";
        if (ns <= 0) return (ns - 500) / 1_000 + " µs";
        if (ns < 999_500) return (ns + 500) / 1_000 + " µs";
        if (ns < 999_500_000) return (ns + 500_000) / 1_000_000 + " ms";
        return (ns + 500_000_000) / 1_000_000_000 + " s ";
    }
}
