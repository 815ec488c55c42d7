// Stand-in for a scheduled task.
package tasks;

public class ScheduledTask {
    public boolean cancelled;

    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        return true;
    }
}
