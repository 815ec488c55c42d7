// Stand-in for an ad SDK's event callback: collects an element's events under its placement until
// flushed to the listener.
package callbacks;

import java.util.ArrayList;
import java.util.List;

import model.AdEventType;

public class EventCallback {
    public interface Listener {
        void onEvent(Object placement, AdEventType type, Object value);
    }

    private final Object placement;
    private final Listener listener;
    private final List<Object[]> pending = new ArrayList<>();

    public EventCallback(Object placement, Listener listener) {
        this.placement = placement;
        this.listener = listener;
    }

    public Object getPlacement() {
        return placement;
    }

    public synchronized void send(AdEventType type, Object value) {
        pending.add(new Object[] {type, value});
    }

    public void flush() {
        List<Object[]> events;
        synchronized (this) {
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] event : events) {
            listener.onEvent(placement, (AdEventType) event[0], event[1]);
        }
    }
}
