// Stand-in for WorkManager's settable future: holds a value, an exception, or a cancelled marker.
package futures;

import java.util.concurrent.CountDownLatch;

public class ResultFuture {
    public volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);

    public boolean set(Object v) {
        return complete(v);
    }

    public boolean setException(Throwable t) {
        return complete(new Failure(t));
    }

    /**
     * Ignores the interrupt flag, which AbstractFuture's cancel records and passes to
     * interruptTask.
     */
    public boolean cancel(boolean interrupt) {
        return complete(new CancelledResult());
    }

    private synchronized boolean complete(Object v) {
        if (done.getCount() == 0) return false;
        value = v;
        done.countDown();
        return true;
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
