// Stand-in for the Norlano ad SDK's interstitial listener wrapper: hands each event to the app's
// listener given at construction, if any; deliverError(error) delivers a failure.
package com.norlano.adn.interstitial;

import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdError;
import com.norlano.adn.ads.interstitial.InterstitialAdListener;

public class InterstitialListenerWrapper implements InterstitialAdListener {
    private final InterstitialAdListener listener;

    public InterstitialListenerWrapper(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void deliverError(ODCAdError error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }

    @Override
    public void onAdLoaded(ODCAd ad) {
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailed(ODCAdError odcAdError) {
        deliverError(odcAdError);
    }

    @Override
    public void onAdImpression(ODCAd ad) {
        if (listener != null) {
            listener.onAdImpression(ad);
        }
    }

    @Override
    public void onAdDismissed(ODCAd ad) {
        if (listener != null) {
            listener.onAdDismissed(ad);
        }
    }
}
