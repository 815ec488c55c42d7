// Stand-in for another GAM interstitial loader (gamsecond): loads through the same load callback under
// its own kind.
package gamsecond;

import android.app.Activity;
import android.content.Context;

import androidx.emoji2.text.s_2;
import app.ads.gam.GamRequests;
import app.ads.gam.InterstitialLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import mediation.InterstitialAdBase;
import mediation.LoadListener;
import mediation.NetworkConfig;
import mediation.ShowCallback;
import session.AdSessionHolder;

public class InterstitialLoader extends InterstitialAdBase {
    public AdManagerInterstitialAd interstitialAd;

    public InterstitialLoader(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                              AdSessionHolder sessionHolder) {
        super(ad, configuration, adsFormat, adUnit, sessionHolder);
    }

    @Override
    public void load(Context context, LoadListener listener) {
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), GamRequests.create(adUnit),
                new InterstitialLoadCallback(this, listener, 1));
    }

    @Override
    public void show(Activity activity, ShowCallback callback) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public void destroy() {
        interstitialAd = null;
    }
}
