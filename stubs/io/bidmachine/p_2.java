// Stand-in for BidMachine's ad-network mediator under an obfuscated name: c finds the ad registered for request parameters.
package io.bidmachine;

import java.util.HashMap;
import java.util.Map;

public final class p_2 {
    private static final p_2 INSTANCE = new p_2();
    private final Map<Object, Object> registered = new HashMap<>();

    public static p_2 a() {
        return INSTANCE;
    }

    public synchronized void register(Object parameters, Object ad) {
        registered.put(parameters, ad);
    }

    public synchronized Object c(Object parameters) {
        return registered.get(parameters);
    }
}
