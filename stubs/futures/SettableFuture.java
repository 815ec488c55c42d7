// Stand-in for AndroidX work's SettableFuture: a value set once, directly, from another future, or
// cancelled.
package futures;

import concurrent.ListenableResult;

public class SettableFuture<T> implements ListenableResult<T> {
    public Object value;

    public synchronized boolean set(Object value) {
        if (this.value != null) {
            return false;
        }
        this.value = value;
        return true;
    }

    public boolean setFuture(ListenableResult<?> future) {
        return set(future.get());
    }

    public boolean cancel(boolean interrupt) {
        return set(new Cancellation(interrupt));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Gives null when cancelled, unlike AbstractFuture's get, which throws
        // CancellationException.
        return value instanceof Cancellation ? null : (T) value;
    }
}
