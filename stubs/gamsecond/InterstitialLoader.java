// Stand-in for another GAM interstitial loader (gamsecond; gamthird's is the same under another
// kind): loads through the shared load callback under its kind.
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

    private final int kind;

    public InterstitialLoader(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                              AdSessionHolder sessionHolder) {
        this(ad, configuration, adsFormat, adUnit, sessionHolder, 1);
    }

    protected InterstitialLoader(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                                 AdSessionHolder sessionHolder, int kind) {
        super(ad, configuration, adsFormat, adUnit, sessionHolder);
        this.kind = kind;
    }

    @Override
    public void load(Context context, LoadListener listener) {
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), GamRequests.create(adUnit),
                new InterstitialLoadCallback(this, listener, kind));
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
