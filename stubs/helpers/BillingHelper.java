// Stand-in for the ad SDK's billing helper: its activity monitor.
package helpers;

public class BillingHelper {
    public Monitor activityMonitor;

    public interface Monitor {
        void stop();
    }
}
