// Stand-in for the media player's progressive media period: sample queues and extractor holder.
package source;

import holder.ExtractorHolder;

public class MediaPeriod {
    public SampleQueue[] sampleQueues = new SampleQueue[0];
    public final ExtractorHolder extractorHolder = new ExtractorHolder();
}
