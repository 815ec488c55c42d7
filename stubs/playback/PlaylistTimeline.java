// Stand-in for ExoPlayer's PlaylistTimeline: the child timelines of a playlist.
package playback;

public class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        this.timelines = timelines;
        for (Timeline child : timelines) {
            periodOffsets.putAll(child.periodOffsets);
        }
    }
}
