/*
 * Only onAdLoaded is abstract, so a lambda can serve as a BannerAdListener that ignores the other
 * four events.
 */
package com.norlano.adn.ads.banner;

import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdError;

/**
 * Banner events; a listener overrides only the events it wants.
 */
public interface BannerAdListener {
    void onAdLoaded(ODCAd ad);

    default void onAdFailed(ODCAdError odcAdError) {
    }

    default void onAdImpression(ODCAd ad) {
    }

    default void onAdClicked(ODCAd ad) {
    }

    default void onAdDismissed(ODCAd ad) {
    }
}
