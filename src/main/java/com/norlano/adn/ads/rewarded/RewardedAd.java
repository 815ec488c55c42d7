/*
 * Public rewarded-ad handle that passes loadAd, isValid and both showAd variants straight through
 * to a RewardedAdImpl built from the given context and ad unit id. All state lives in that
 * delegate.
 */
package com.norlano.adn.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.norlano.adn.ads.AdConfig;
import com.norlano.adn.reward.RewardedAdImpl;

public class RewardedAd implements IRewardedAd {
    private final IRewardedAd mAd;

    public RewardedAd(@NonNull Context context, @NonNull String adUnitId) {
        mAd = new RewardedAdImpl(context, adUnitId);
    }

    @Override
    public void loadAd(AdConfig adConfig, RewardedAdListener rewardedAdCallback) {
        mAd.loadAd(adConfig, rewardedAdCallback);
    }

    @Override
    public boolean isValid() {
        return mAd.isValid();
    }

    @Override
    public void showAd() {
        mAd.showAd();
    }

    @Override
    public void showAd(Activity activity) {
        mAd.showAd(activity);
    }
}
