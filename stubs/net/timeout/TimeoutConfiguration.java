// Stand-in for Ktor's timeout configuration.
package net.timeout;

public class TimeoutConfiguration {
    public final Long socketTimeoutMillis;

    public TimeoutConfiguration(Long socketTimeoutMillis) {
        this.socketTimeoutMillis = socketTimeoutMillis;
    }
}
