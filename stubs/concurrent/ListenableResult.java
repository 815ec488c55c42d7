// Stand-in for Guava's ListenableFuture as named here: a result that may already be there.
package concurrent;

public interface ListenableResult<T> {
    T get();
}
