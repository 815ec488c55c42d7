// Stand-in for Ktor's request data: URL and timeout configuration.
package net.request;

import net.timeout.TimeoutConfiguration;

public class HttpRequestData {
    public final String url;
    public final TimeoutConfiguration timeout;

    public HttpRequestData(String url, TimeoutConfiguration timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public TimeoutConfiguration timeoutConfiguration() {
        return timeout;
    }
}
