// Stand-in for ExoPlayer's analytics collector: records the events it sends.
package playback;

import java.util.ArrayList;
import java.util.List;

import source.MediaPeriodId;

public class AnalyticsCollector {
    public static class MediaPeriodQueueTracker {
        public Object readingMediaPeriod;
    }

    public final MediaPeriodQueueTracker mediaPeriodQueueTracker = new MediaPeriodQueueTracker();
    public final List<Object[]> sent = new ArrayList<>();

    /**
     * Returns the id itself, where ExoPlayer builds an EventTime.
     */
    public Object generateEventTime(MediaPeriodId periodId) {
        return periodId;
    }

    public void sendEvent(Object eventTime, int eventFlag, Object event) {
        sent.add(new Object[] {eventTime, eventFlag, event});
    }
}
