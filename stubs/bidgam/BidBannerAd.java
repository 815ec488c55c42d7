// Stand-in for a bidding GAM banner: loads an Ad Manager banner through the shared relay's bidding kind.
package bidgam;

import android.content.Context;

import app.ads.gam.AdEventRelay;
import bidding.BidCallback;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import loading.LoadCallback;

public class BidBannerAd {
    public AdManagerAdView adView;
    public BidCallback callback;
    public boolean loaded;

    public void load(Context context, String adUnitId, LoadCallback loadCallback) {
        adView = new AdManagerAdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdEventRelay(4, this, loadCallback));
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    public BidCallback getCallback() {
        return callback;
    }

    public void markLoaded() {
        loaded = true;
    }
}
