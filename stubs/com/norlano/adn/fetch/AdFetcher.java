// Stand-in for the Norlano ad SDK's full-screen ad player: plays a loaded interstitial or rewarded
// creative through to its end at once (there is no player here), reporting impression, reward (for a
// rewarded ad) and dismissal to the listener set on the core, on the main thread.
package com.norlano.adn.fetch;

import android.content.Context;

import com.norlano.adn.core.AdCore;
import com.norlano.adn.util.MainThreadPoster;

public class AdFetcher {
    private final AdCore core;

    public AdFetcher(AdCore core) {
        this.core = core;
    }

    public void fetch(Context context) {
        MainThreadPoster.post(() -> {
            if (core.rewardedListener != null) {
                core.rewardedListener.onAdImpression(core.ad);
                core.rewardedListener.onUserRewarded(core.ad);
                core.rewardedListener.onAdDismissed(core.ad);
            } else if (core.interstitialListener != null) {
                core.interstitialListener.onAdImpression(core.ad);
                core.interstitialListener.onAdDismissed(core.ad);
            }
        });
    }
}
