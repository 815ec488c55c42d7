// Stand-in for the video player's controller: its media loader.
package player;

public class PlayerController {
    public final MediaLoader loader;

    public PlayerController(MediaLoader loader) {
        this.loader = loader;
    }
}
