// Stand-in for ExoPlayer's PlaybackInfo: timeline, period and positions.
package playback;

import source.MediaPeriodId;

public class PlaybackInfo {
    public Timeline timeline;
    public MediaPeriodId periodId;
    public long requestedPositionUs;
    public long positionUs;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
    }
}
