// Stand-in for the video player's progress and completion controls.
package player;

public interface PlayerControls {
    void onProgress(float percent, int elapsedSeconds, int totalSeconds);

    void complete();
}
