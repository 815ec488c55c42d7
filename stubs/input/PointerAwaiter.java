// Stand-in for Compose's pointer-event awaiter: its continuation.
package input;

public class PointerAwaiter {
    public kotlinx.coroutines.CancellableContinuation<?> continuation;
}
