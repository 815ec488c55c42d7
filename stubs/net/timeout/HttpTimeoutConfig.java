// Stand-in for Ktor's HttpTimeout configuration.
package net.timeout;

public class HttpTimeoutConfig {
    /**
     * Takes any value; Ktor rejects timeouts of zero or less.
     */
    public Long requestTimeoutMillis;
    public Long connectTimeoutMillis;
    public Long socketTimeoutMillis;
}
