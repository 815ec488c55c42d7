// Stand-in for ExoPlayer's media source holder: its current timeline.
package playback;

public class MediaSourceHolder {
    public Timeline timeline;
}
