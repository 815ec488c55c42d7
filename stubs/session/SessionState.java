// Stand-in for an ad SDK's session state: latches for each transition and the current status.
package session;

import java.util.concurrent.atomic.AtomicBoolean;

import lifecycle.AdStatus;

public class SessionState {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicBoolean expired = new AtomicBoolean(false);
    public final AtomicBoolean clicked = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    private final AtomicBoolean impression = new AtomicBoolean(false);
    private final AtomicBoolean loadCompleted = new AtomicBoolean(false);
    private final AtomicBoolean visible = new AtomicBoolean(false);
    private volatile AdStatus status = AdStatus.Created;

    public boolean markImpression() {
        return impression.compareAndSet(false, true);
    }

    public boolean completeLoad(boolean success) {
        return loadCompleted.compareAndSet(false, true);
    }

    public boolean changeVisibility(boolean visible) {
        return this.visible.compareAndSet(!visible, visible);
    }

    public void setStatus(AdStatus status) {
        this.status = status;
    }

    public AdStatus getStatus() {
        return status;
    }
}
