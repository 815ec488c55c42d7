// Stand-in for an ad SDK's video player controller.
package player;

public interface PlayerController {
    void release();
}
