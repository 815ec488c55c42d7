// Stand-in for BidMachine's expiration handler: what an expiring ad is told.
package io.bidmachine;

public final class ExpirationHandler {
    private ExpirationHandler() {
    }

    public interface Listener {
        void onExpired();
    }
}
