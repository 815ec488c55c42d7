// Stand-in for ExoPlayer's ProgressiveMediaPeriod as far as its seek map goes.
package source;

import extractor.SeekMap;

public class ProgressiveMediaPeriod {
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public SeekMap seekMap;
    public Object metadataHeaders;
    public long durationUs;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType;
    public boolean prepared;
    public Listener listener;

    /**
     * Only sets the flag; ExoPlayer also builds tracks and notifies its callback.
     */
    public void maybeFinishPrepare() {
        prepared = seekMap != null;
    }
}
