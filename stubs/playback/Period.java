// Stand-in for ExoPlayer's Timeline.Period: where the period starts in its window.
package playback;

public class Period {
    public Object uid;
    public long positionInWindowUs;
}
