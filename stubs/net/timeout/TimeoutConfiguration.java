// Stand-in for Ktor's timeout configuration: the request and socket timeouts.
package net.timeout;

public class TimeoutConfiguration {
    public final Long requestTimeoutMillis;
    public final Long socketTimeoutMillis;

    /**
     * No positive-value check; Ktor rejects zero or negative timeouts.
     */
    public TimeoutConfiguration(Long requestTimeoutMillis, Long socketTimeoutMillis) {
        this.requestTimeoutMillis = requestTimeoutMillis;
        this.socketTimeoutMillis = socketTimeoutMillis;
    }

    public TimeoutConfiguration(Long socketTimeoutMillis) {
        this(null, socketTimeoutMillis);
    }
}
