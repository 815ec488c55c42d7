// Stand-in for the Moloco SDK's native ad response: the won bid of an ad unit; reports keep the
// impressions reported for it.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.ortb.model.OrtbBid;
import com.moloco.sdk.internal.ortb.model.OrtbBidRequest;
import com.moloco.sdk.publisher.MolocoAd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NativeAdResponse implements NativeAdReporter {
    public final String adUnitId;
    public final OrtbBidRequest bid;
    public final List<MolocoAd> reports = new CopyOnWriteArrayList<>();

    public NativeAdResponse(String adUnitId, OrtbBidRequest bid) {
        this.adUnitId = adUnitId;
        this.bid = bid;
    }

    @Override
    public void report(MolocoAd adInfo, long loadTimeMillis, OrtbBid bid) {
        reports.add(adInfo);
    }
}
