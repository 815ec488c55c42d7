// Stand-in for Moloco's HttpTimeout setup under an obfuscated name: sets the client's timeouts.
package com.moloco.sdk.internal.http;

import net.timeout.HttpTimeoutConfig;

public class a_2 {
    public final long timeoutMillis;

    public a_2(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void invoke(HttpTimeoutConfig config) {
        config.requestTimeoutMillis = timeoutMillis;
        config.connectTimeoutMillis = timeoutMillis;
        config.socketTimeoutMillis = timeoutMillis;
    }
}
