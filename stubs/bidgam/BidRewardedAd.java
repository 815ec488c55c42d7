// Stand-in for a bidding GAM rewarded ad: loads through the shared load callback's bidding kind.
package bidgam;

import android.content.Context;

import app.ads.gam.RewardedLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import io.bidmachine.ExpirationHandler;
import loading.LoadCallback;

public class BidRewardedAd implements ExpirationHandler.Listener {
    public RewardedAd rewardedAd;
    public boolean loaded;
    public boolean expired;

    public void load(Context context, String adUnitId, LoadCallback callback) {
        RewardedAd.load(context, adUnitId, new AdManagerAdRequest.Builder().build(), new RewardedLoadCallback(this, callback, 3));
    }

    public void markLoaded() {
        loaded = true;
    }

    @Override
    public void onExpired() {
        expired = true;
    }
}
