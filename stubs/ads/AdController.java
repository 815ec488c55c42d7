// Stand-in for an ad controller: its destroyed state and listener.
package ads;

import java.util.concurrent.atomic.AtomicBoolean;

import creative.BrokenCreativeEvent;

public class AdController {
    public final State state = new State();
    public Listener listener;

    public static class State {
        public final AtomicBoolean isDestroyed = new AtomicBoolean();
    }

    public interface Listener {
        void onBrokenCreative(BrokenCreativeEvent event);
    }
}
