// Stand-in for ExoPlayer's ExoPlayerImpl as far as playback info updates go: pending update state,
// masking position, media sources, and the last playback info applied.
package playback;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayer {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingPlayWhenReadyChangeReason;
    public PlaybackInfo playbackInfo;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List<Object> mediaSourceHolders = new ArrayList<>();
    public final Period period = new Period();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public boolean lastPositionDiscontinuity;
    public long lastDiscontinuityPositionMs;

    public VideoPlayer(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
                                   boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
                                   long discontinuityPositionMs, int oldMaskingWindowIndex, boolean repeatCurrent) {
        // Stores the info and discontinuity only; ExoPlayerImpl also compares it with the old info
        // and notifies its listeners.
        this.playbackInfo = playbackInfo;
        lastPositionDiscontinuity = positionDiscontinuity;
        lastDiscontinuityPositionMs = discontinuityPositionMs;
    }
}
