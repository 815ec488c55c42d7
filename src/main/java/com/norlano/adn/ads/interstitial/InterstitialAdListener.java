/*
 * Every method is abstract, unlike BannerAdListener's, so an implementer must handle all four;
 * InterstitialAdImpl calls it through a wrapper.
 */
package com.norlano.adn.ads.interstitial;

import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdError;

/**
 * Interstitial events: a load ends in onAdLoaded or onAdFailed; a show ends in onAdFailed, or in
 * onAdImpression and then onAdDismissed.
 */
public interface InterstitialAdListener {
    void onAdLoaded(ODCAd ad);

    void onAdFailed(ODCAdError odcAdError);

    void onAdImpression(ODCAd ad);

    void onAdDismissed(ODCAd ad);
}
