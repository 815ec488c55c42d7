/*
 * Forwards each of the five rewarded events to the listener stored by setListener, and drops the
 * event when none is set. Each method reads the field when the event arrives, so a listener
 * swapped in mid-show gets the remaining events, and setting null silences the rest.
 */
package com.norlano.adn.reward;

import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdError;
import com.norlano.adn.ads.rewarded.RewardedAdListener;

/**
 * Stands between the SDK and the app's listener, which may be absent: events go to the listener
 * set by the latest load, or nowhere.
 */
public class RewardedListenerWrapper implements RewardedAdListener {
    /**
     * null until setListener is first called.
     */
    private RewardedAdListener listener;

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(ODCAd ad) {
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailed(ODCAdError odcAdError) {
        if (listener != null) {
            listener.onAdFailed(odcAdError);
        }
    }

    @Override
    public void onAdImpression(ODCAd ad) {
        if (listener != null) {
            listener.onAdImpression(ad);
        }
    }

    @Override
    public void onUserRewarded(ODCAd ad) {
        if (listener != null) {
            listener.onUserRewarded(ad);
        }
    }

    @Override
    public void onAdDismissed(ODCAd ad) {
        if (listener != null) {
            listener.onAdDismissed(ad);
        }
    }
}
