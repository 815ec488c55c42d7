// Stand-in for the Norlano ad SDK's internal ad format types.
package com.norlano.adn.format;

public enum AdFormatType {
    UNIFIED_BANNER,
    INTERSTITIAL,
    REWARDVIDEOAD
}
