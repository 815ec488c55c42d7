// Stand-in for a bidding GAM interstitial: loads through the shared load callback's bidding kind.
package bidgam;

import android.content.Context;

import app.ads.gam.InterstitialLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import io.bidmachine.ExpirationHandler;
import loading.LoadCallback;

public class BidInterstitialAd implements ExpirationHandler.Listener {
    public AdManagerInterstitialAd interstitialAd;
    public boolean loaded;
    public boolean expired;

    public void load(Context context, String adUnitId, LoadCallback callback) {
        AdManagerInterstitialAd.load(context, adUnitId, new AdManagerAdRequest.Builder().build(),
                new InterstitialLoadCallback(this, callback, 3));
    }

    public void markLoaded() {
        loaded = true;
    }

    @Override
    public void onExpired() {
        expired = true;
    }
}
