// Stand-in for the Moloco SDK's native ad impression reporter.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.ortb.model.OrtbBid;
import com.moloco.sdk.publisher.MolocoAd;

public interface NativeAdReporter {
    void report(MolocoAd adInfo, long loadTimeMillis, OrtbBid bid);
}
