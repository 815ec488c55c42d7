// Stand-in for the Norlano ad SDK's interstitial listener dispatcher under its obfuscated name: hands
// each event to the app's listener given at construction, if any; a(error) delivers a failure.
package com.norlano.adn.b;

import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdError;
import com.norlano.adn.ads.interstitial.InterstitialAdListener;

public class a_2 implements InterstitialAdListener {
    private final InterstitialAdListener listener;

    public a_2(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void a(ODCAdError error) {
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
        a(odcAdError);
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
