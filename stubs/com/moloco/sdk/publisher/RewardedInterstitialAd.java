// Stand-in for the Moloco SDK's rewarded interstitial ad type (ad network).
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAd {
}
