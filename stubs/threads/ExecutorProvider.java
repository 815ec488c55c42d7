// Stand-in for an ad SDK's shared background executor.
package threads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ExecutorProvider() {
    }

    public static Executor get() {
        return EXECUTOR;
    }
}
