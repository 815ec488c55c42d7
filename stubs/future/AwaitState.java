// Stand-in for a ListenableFuture over a Deferred: completion flag and the future handle.
package future;

public class AwaitState {
    public boolean completed;
    public Object tag;
    public Handle handle;
    public Object pending;

    public static class Handle {
        public final futures.ResultFuture delegate = new futures.ResultFuture();
    }
}
