/*
 * The same load, validity and show shape as IInterstitialAd, taking a RewardedAdListener.
 */
package com.norlano.adn.ads.rewarded;

import android.app.Activity;

import com.norlano.adn.ads.AdConfig;

public interface IRewardedAd {
    void loadAd(AdConfig adConfig, RewardedAdListener rewardedAdCallback);

    boolean isValid();

    void showAd();

    void showAd(Activity activity);
}
