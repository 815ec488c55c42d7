// Stand-in for the video player: controls, session, auto-advance.
package player;

public class VideoPlayer {
    public PlayerControls controls;
    public final PlayerSession session = new PlayerSession();
    public boolean autoAdvance;
    public float advanceDelay;
    public int advanced;

    public void advance() {
        advanced++;
    }
}
