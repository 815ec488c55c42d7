// Stand-in for InMobi's ad meta info: the creative id and bid.
package com.inmobi.ads;

public class AdMetaInfo {
    public final String creativeId;
    public final double bid;

    public AdMetaInfo(String creativeId, double bid) {
        this.creativeId = creativeId;
        this.bid = bid;
    }
}
