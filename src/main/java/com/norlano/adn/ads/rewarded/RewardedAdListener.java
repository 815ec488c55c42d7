/*
 * All five methods are abstract; RewardedListenerWrapper implements the interface to pass each
 * event on to an optional app listener.
 */
package com.norlano.adn.ads.rewarded;

import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdError;

/**
 * Rewarded events: a load ends in onAdLoaded or onAdFailed; a show ends in onAdFailed, or in
 * onAdImpression, onUserRewarded and then onAdDismissed.
 */
public interface RewardedAdListener {
    void onAdLoaded(ODCAd ad);

    void onAdFailed(ODCAdError odcAdError);

    void onAdImpression(ODCAd ad);

    void onUserRewarded(ODCAd ad);

    void onAdDismissed(ODCAd ad);
}
