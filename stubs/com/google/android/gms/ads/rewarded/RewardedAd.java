// Stand-in for Google Mobile Ads' rewarded ad: load answers with an ad or a load error; show runs the
// full-screen callbacks and grants one reward before the ad is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.GmaStandIn;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            RewardedAdLoadCallback loadCallback) {
        GmaStandIn.load(adUnitId, loadCallback, () -> new RewardedAd(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Always grants a fixed reward of type "reward" and amount 1, unlike the real ad, whose
        // reward comes from the ad unit's settings.
        GmaStandIn.show(callback, paidListener, () -> rewardListener.onUserEarnedReward(new RewardItem("reward", 1)));
    }
}
