// Stand-in for IronSource's LevelPlay native ad: e reports a load failure to its listener.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public interface Listener {
        void onAdLoadFailed(LevelPlayNativeAd ad, IronSourceError error);
    }

    public Listener listener;

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
        if (ad.listener != null) {
            ad.listener.onAdLoadFailed(ad, error);
        }
    }
}
