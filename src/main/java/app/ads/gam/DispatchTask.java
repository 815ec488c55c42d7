/*
 * Runs one GAM outcome on behalf of the object that received it. The kind picks the branch, which
 * decides how owner is cast and how value is read. Failure kinds read value as a LoadAdError and
 * tell the load listener. Loaded kinds tell the listener and ignore value. Paid kinds read value
 * as an AdValue and report revenue on the ad. Relays pair first as the ad with second as its
 * listener, and the load callbacks pair listener as the ad with target as its listener.
 */
package app.ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

import errors.NetworkError;
import mediation.InternalAd;
import mediation.LoadListener;

/**
 * A GAM result posted to its adapter: a load failure (0, 8, 19 from the banner relay; 3, 10, 22
 * interstitial and 5, 14, 24 rewarded from the load callbacks), a loaded full-screen ad (2, 11, 21
 * interstitial; 6, 13, 25 rewarded), or a paid event (1 banner, 4 interstitial, 7 rewarded).
 */
public final class DispatchTask implements Runnable {

    /**
     * Must be one of the kinds listed in the switch. Any other value throws when the task runs,
     * not when it is built.
     */
    public final int kind;
    public final Object owner;
    /**
     * A LoadAdError for failure kinds and an AdValue for paid kinds. A wrong type fails with a
     * ClassCastException inside run.
     */
    public final Object value;

    public DispatchTask(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 8:
            case 19: {
                AdEventRelay relay = (AdEventRelay) owner;
                ((LoadListener) relay.second).onAdLoadFailed((InternalAd) relay.first, loadFailure());
                break;
            }
            case 3:
            case 10:
            case 22: {
                InterstitialLoadCallback callback = (InterstitialLoadCallback) owner;
                ((LoadListener) callback.target).onAdLoadFailed((InternalAd) callback.listener, loadFailure());
                break;
            }
            case 5:
            case 14:
            case 24: {
                RewardedLoadCallback callback = (RewardedLoadCallback) owner;
                ((LoadListener) callback.target).onAdLoadFailed((InternalAd) callback.listener, loadFailure());
                break;
            }
            case 2:
            case 11:
            case 21: {
                InterstitialLoadCallback callback = (InterstitialLoadCallback) owner;
                ((LoadListener) callback.target).onAdLoaded((InternalAd) callback.listener);
                break;
            }
            case 6:
            case 13:
            case 25: {
                RewardedLoadCallback callback = (RewardedLoadCallback) owner;
                ((LoadListener) callback.target).onAdLoaded((InternalAd) callback.listener);
                break;
            }
            case 1:
                paid(((BannerPaidListener) owner).banner);
                break;
            case 4:
                paid(((InterstitialPaidListener) owner).interstitial);
                break;
            case 7:
                paid(((RewardedPaidListener) owner).rewarded);
                break;
            // Throwing here makes an unmatched kind show up at once rather than be dropped without
            // notice.
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    /**
     * Keeps the ad network's error code and message, and tags them as a load failure.
     */
    private NetworkError loadFailure() {
        LoadAdError error = (LoadAdError) value;
        return new NetworkError(NetworkError.LOAD_FAILURE, error.getCode(), error.getMessage());
    }

    private void paid(InternalAd ad) {
        AdValue adValue = (AdValue) value;
        // Micros become whole currency units: 1,500,000 micros becomes 1.5, reported with the
        // AdValue's currency code.
        ad.reportRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
    }
}
