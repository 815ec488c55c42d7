/*
 * Loads and shows a rewarded ad through the Google SDK. load passes a request built from the
 * waterfall ad unit and a RewardedLoadCallback of kind 0, which stores the loaded ad into
 * rewardedAd and posts the result through this adapter. show attaches a FullScreenCallback and a
 * reward listener before showing, and destroy detaches the callbacks and drops the reference.
 */
package app.ads.gam;

import android.app.Activity;
import android.content.Context;

import androidx.emoji2.text.s_2;

import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import session.AdSessionHolder;

import mediation.LoadListener;
import mediation.NetworkConfig;
import mediation.RewardedAdBase;

public final class GamRewardedAdapter extends RewardedAdBase {

    /**
     * Null until the load callback stores an ad, and again after destroy.
     */
    public RewardedAd rewardedAd;

    public GamRewardedAdapter(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit waterfallAdUnit, AdSessionHolder auctionResult) {
        super(ad, configuration, adsFormat, waterfallAdUnit, auctionResult);
    }

    @Override
    public final void destroy() {
        if (this.rewardedAd != null) {
            this.rewardedAd.setFullScreenContentCallback(null);
            this.rewardedAd.setOnPaidEventListener(null);
            this.rewardedAd = null;
        }
    }

    @Override
    public final void load(Context context, LoadListener listener) {
        RewardedAd.load(context, this.adUnit.getAdUnitId(),
                GamRequests.create(this.adUnit),
                new RewardedLoadCallback(this, listener, 0));
    }

    @Override
    public final void show(Activity activity, mediation.ShowCallback callback) {
        // A missing ad is reported to the callback as a show failure instead of being shown.
        if(this.rewardedAd != null) {
            this.rewardedAd.setFullScreenContentCallback(
                    new FullScreenCallback(callback, 0));
            // The reward listener, built with 3, receives the SDK's earned-reward call.
            this.rewardedAd.show(activity, new rewards.RewardListener(3));
        } else {
            errors.NetworkError error = errors.NetworkError.fromMessage("Internal GAM rewarded object is null or not loaded");
            ((mediation.AdEventCallback) callback).onShowFailed(error);
        }
    }
}
