// Stand-in for the Norlano ad SDK's event tracker: what an event report says about its ad (none when
// no ad is loaded).
package com.norlano.adn.track;

import com.norlano.adn.core.AdCore;

public class AdTracker {
    public final String adId;
    public final String placementId;

    private AdTracker(String adId, String placementId) {
        this.adId = adId;
        this.placementId = placementId;
    }

    public static AdTracker create(AdCore core) {
        return core == null ? new AdTracker(null, null) : new AdTracker(core.adId, core.placementId);
    }
}
