// Stand-in for Compose runtime's Recomposer: its state lock, state, effect job, close cause and pending continuation.
package runtime;

import kotlinx.coroutines.CompletableJob;

public class Recomposer {
    public final Object stateLock = new Object();
    /**
     * Starts Idle in this stub, while Compose's Recomposer starts Inactive.
     */
    public final MutableValue state = new MutableValue(RecomposerState.Idle);
    public CompletableJob effectJob;
    public Throwable closeCause;
    public Object pendingContinuation;
}
