// Stand-in for the video player's playback session.
package player;

import java.util.concurrent.atomic.AtomicBoolean;

public class PlayerSession {
    public final AtomicBoolean finished = new AtomicBoolean();
}
