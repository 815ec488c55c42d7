// Stand-in for an ad SDK's video player controller: release, and its media loader.
package player;

public interface PlayerController {
    void release();

    MediaLoader getLoader();
}
