// Stand-in for a suspending queue: its lock, waiting continuations, and signal, which resumes the first.
package app.moloco.coroutines;

import java.util.ArrayList;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public class SuspendQueue {
    public final Object lock = new Object();
    public final ArrayList<Object> waiters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void signal() {
        Object first;
        synchronized (lock) {
            if (waiters.isEmpty()) return;
            first = waiters.remove(0);
        }
        ((CancellableContinuation<Unit>) first).resumeWith(Unit.INSTANCE);
    }
}
