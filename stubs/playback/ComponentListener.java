// Stand-in for ExoPlayer's component listener: the player it belongs to.
package playback;

public class ComponentListener {
    public final VideoPlayer player;

    public ComponentListener(VideoPlayer player) {
        this.player = player;
    }
}
