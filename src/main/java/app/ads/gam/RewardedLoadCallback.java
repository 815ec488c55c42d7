/*
 * Receives the result of a rewarded ad load and routes it by kind, as the interstitial load
 * callback does. For kinds 0, 1 and 2 the owner's paid listener is attached, the ad stored on the
 * owner and a success task posted, and failures are posted with the LoadAdError under
 * owner-specific codes. Every other kind stores the ad on a bidgam.BidRewardedAd, marks it loaded
 * and calls a loading.LoadCallback directly, without a paid listener.
 */
package app.ads.gam;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.ExpirationHandler;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    /**
     * The owner that receives the ad, cast per kind; GamRewardedAdapter passes itself here and its
     * LoadListener as target.
     */
    public final ExpirationHandler.Listener listener;
    /**
     * Only the default branches read it, as a loading.LoadCallback.
     */
    public final Object target;
    public final int kind;

    public RewardedLoadCallback(ExpirationHandler.Listener listener, Object target, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        switch (kind) {
            case 0: {
                // Attaching the paid listener first means the ad is stored and announced with
                // revenue reporting in place.
                ad.setOnPaidEventListener(new RewardedPaidListener((GamRewardedAdapter) this.listener));
                ((GamRewardedAdapter) this.listener).rewardedAd = ad;
                ((GamRewardedAdapter) this.listener)
                        .post(new DispatchTask(6, this, ad));
                break;
            }
            case 1: {
                ad.setOnPaidEventListener(new gamsecond.RewardedRevenueListener((gamsecond.RewardedLoader) this.listener));

                ((gamsecond.RewardedLoader) this.listener).rewardedAd = ad;
                ((gamsecond.RewardedLoader) this.listener)
                        .post(new DispatchTask(13, this, ad));
                break;
            }
            case 2: {
                ad.setOnPaidEventListener(new gamthird.RewardedRevenueListener(((gamthird.RewardedLoader) this.listener)));

                ((gamthird.RewardedLoader) this.listener).rewardedAd = ad;
                ((gamthird.RewardedLoader) this.listener)
                        .post(new DispatchTask(25, this, ad));
                break;
            }
            default: {
                ((bidgam.BidRewardedAd) this.listener).rewardedAd = ad;
                ((bidgam.BidRewardedAd) this.listener).markLoaded();

                ((loading.LoadCallback) this.target).onLoaded();
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0: {
                ((GamRewardedAdapter) this.listener)
                        .post(new DispatchTask(5, this, error));
                break;
            }
            case 1: {
                ((gamsecond.RewardedLoader) this.listener)
                        .post(new DispatchTask(14, this, error));
                break;
            }
            case 2: {
                ((gamthird.RewardedLoader) this.listener)
                        .post(new DispatchTask(24, this, error));
                break;
            }
            default: {
                loading.LoadCallback callback = (loading.LoadCallback) this.target;
                // Example: an SDK failure with code 2 reaches the LoadCallback as a LOAD_FAILURE
                // NetworkError with code 2 and the SDK's message.
                callback.onLoadFailed(new errors.NetworkError(errors.NetworkError.LOAD_FAILURE,
                        error.getCode(),
                        error.getMessage()));
                break;
            }
        }
    }
}
