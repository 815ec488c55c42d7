/*
 * Receives the result of an Ad Manager interstitial load and routes it by kind. Kinds 0, 1 and 2
 * attach the owner's own paid listener to the new ad, store the ad on the owner and post a success
 * task carrying it, while their failures are posted with the LoadAdError; each owner has its own
 * task codes. Any other kind stores the ad on a bidgam.BidInterstitialAd, marks it loaded and
 * reports straight to a loading.LoadCallback, with no paid listener attached.
 */
package app.ads.gam;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.ExpirationHandler;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    /**
     * Holds the owner the ad is stored on, cast per kind; GamInterstitialAdapter passes itself
     * here and its LoadListener as target.
     */
    public final ExpirationHandler.Listener listener;
    /**
     * Read only in the default branches, as a loading.LoadCallback.
     */
    public final Object target;
    public final int kind;

    public InterstitialLoadCallback(ExpirationHandler.Listener listener, Object target, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd ad) {
        switch (kind) {
            case 0: {
                // The paid listener is attached before the ad is stored or the task posted, so the
                // stored ad already carries its revenue listener.
                ad.setOnPaidEventListener(new InterstitialPaidListener((GamInterstitialAdapter) this.listener));
                ((GamInterstitialAdapter) this.listener).interstitialAd = ad;
                ((GamInterstitialAdapter) this.listener)
                        .post(new DispatchTask(2, this, ad));
                break;
            }
            case 1: {
                ad.setOnPaidEventListener(new gamsecond.InterstitialRevenueListener((gamsecond.InterstitialLoader) this.listener));

                ((gamsecond.InterstitialLoader) this.listener).interstitialAd = ad;
                ((gamsecond.InterstitialLoader) this.listener)
                        .post(new DispatchTask(11, this, ad));
                break;
            }
            case 2: {
                ad.setOnPaidEventListener(new gamthird.InterstitialRevenueListener(((gamthird.InterstitialLoader) this.listener)));

                ((gamthird.InterstitialLoader) this.listener).interstitialAd = ad;
                ((gamthird.InterstitialLoader) this.listener)
                        .post(new DispatchTask(21, this, ad));
                break;
            }
            // Any kind other than 0, 1 and 2 lands here.
            default: {
                ((bidgam.BidInterstitialAd) this.listener).interstitialAd = ad;
                ((bidgam.BidInterstitialAd) this.listener).markLoaded();

                ((loading.LoadCallback) this.target).onLoaded();
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            // Failures are posted with codes 3, 10 and 22 so the owner handles them like
            // successes.
            case 0: {
                ((GamInterstitialAdapter) this.listener)
                        .post(new DispatchTask(3, this, error));
                break;
            }
            case 1: {
                ((gamsecond.InterstitialLoader) this.listener)
                        .post(new DispatchTask(10, this, error));
                break;
            }
            case 2: {
                ((gamthird.InterstitialLoader) this.listener)
                        .post(new DispatchTask(22, this, error));
                break;
            }
            default: {
                loading.LoadCallback callback = (loading.LoadCallback) this.target;
                // The default path reports directly, not through a post, as a LOAD_FAILURE
                // NetworkError with the SDK's code and message.
                callback.onLoadFailed(new errors.NetworkError(errors.NetworkError.LOAD_FAILURE,
                        error.getCode(),
                        error.getMessage()));
                break;
            }
        }
    }
}
