// Stand-in for another GAM banner loader (gamsecond; gamthird's is the same under another kind):
// loads an Ad Manager banner through the shared relay under its kind.
package gamsecond;

import android.content.Context;
import android.view.View;

import androidx.emoji2.text.s_2;
import app.ads.gam.AdEventRelay;
import app.ads.gam.GamRequests;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import mediation.BannerAdBase;
import mediation.LoadListener;
import mediation.NetworkConfig;
import session.AdSessionHolder;

public class BannerLoader extends BannerAdBase {
    public AdManagerAdView adView;

    private final int kind;

    public BannerLoader(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                        AdSessionHolder sessionHolder) {
        this(ad, configuration, adsFormat, adUnit, sessionHolder, 1);
    }

    protected BannerLoader(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                           AdSessionHolder sessionHolder, int kind) {
        super(ad, configuration, adsFormat, adUnit, sessionHolder);
        this.kind = kind;
    }

    @Override
    public void load(Context context, LoadListener listener) {
        adView = new AdManagerAdView(context);
        adView.setAdUnitId(adUnit.getAdUnitId());
        adView.setAdListener(new AdEventRelay(kind, this, listener));
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(GamRequests.create(adUnit));
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
