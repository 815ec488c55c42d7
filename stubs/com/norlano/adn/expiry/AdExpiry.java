// Stand-in for the Norlano ad SDK's expiry rule: a loaded ad expires once its served lifetime
// (expire, in seconds) has passed since the load.
package com.norlano.adn.expiry;

import com.norlano.adn.core.AdCore;

public class AdExpiry {
    public static boolean isExpired(AdCore model, long loadTimeMillis) {
        return System.currentTimeMillis() >= loadTimeMillis + model.expireSecs * 1000L;
    }
}
