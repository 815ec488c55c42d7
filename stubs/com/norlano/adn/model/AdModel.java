// Stand-in for the Norlano ad SDK's ad model: one ad as the ad server served it.
package com.norlano.adn.model;

import com.norlano.adn.ads.ODCAdFormat;

public class AdModel {
    public String adId;
    public String placementId;
    public ODCAdFormat format;
    /** The creative's markup. */
    public String creative;
    public long refreshSecs;
    /** How long after loading the ad may still be shown. */
    public long expireSecs;
    public double revenue;
    public int width;
    public int height;

    public long getRefreshSecs() {
        return refreshSecs;
    }
}
