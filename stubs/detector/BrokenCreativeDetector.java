// Stand-in for a broken-creative detector: its config, identity, reported events and listener.
package detector;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import creative.BrokenCreativeEvent;
import creative.StopPolicy;

public class BrokenCreativeDetector {
    public final Config config;
    public final String detectorId;
    public final String detectorName;
    public final long startTimeMillis = System.currentTimeMillis();
    public final Set<BrokenCreativeEvent> reportedEvents = new HashSet<>();
    public final Listener listener;
    public final AtomicBoolean pendingStop = new AtomicBoolean();
    private boolean active = true;

    public BrokenCreativeDetector(Config config, String detectorId, String detectorName, Object owner) {
        this.config = config;
        this.detectorId = detectorId;
        this.detectorName = detectorName;
        this.listener = new Listener(owner);
    }

    public boolean isActive() {
        return active;
    }

    public void stop() {
        active = false;
    }

    public static class Config {
        public double threshold = 0.5;
        public boolean reportOnlyBroken;
        public boolean reportDuplicates;
        public StopPolicy stopPolicy = StopPolicy.Never;
    }

    public static class Listener {
        public final Object owner;

        public Listener(Object owner) {
            this.owner = owner;
        }
    }
}
