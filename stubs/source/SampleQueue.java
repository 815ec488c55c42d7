// Stand-in for the media player's sample queue.
package source;

import drm.DrmSession;

public class SampleQueue {
    public DrmSession drmSession;
    public Object eventDispatcher;
    public Object downstreamFormat;
    public int resets;

    /**
     * Only counts calls; ExoPlayer's discards queued samples.
     */
    public void reset(boolean resetUpstreamFormat) {
        resets++;
    }
}
