// Stand-in for the ad SDK's tracking task: flushes its tracker.
package tracking;

public class TrackerTask {
    public final Tracker tracker;

    public TrackerTask(Tracker tracker) {
        this.tracker = tracker;
    }

    public interface Tracker {
        void flush();
    }
}
