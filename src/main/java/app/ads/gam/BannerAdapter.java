/*
 * Shows a Google Ad Manager banner for the mediation base class. load builds a new full-size
 * AdManagerAdView, sends its ad events to an AdEventRelay of kind 0 and its paid events to a
 * BannerPaidListener, both of which report back through this adapter, then requests an ad for the
 * configured unit and size. destroy removes the paid listener and releases the view.
 */
package app.ads.gam;

import android.content.Context;
import android.view.ViewGroup;

import androidx.emoji2.text.s_2;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import session.AdSessionHolder;

import mediation.BannerAdBase;
import mediation.LoadListener;
import mediation.NetworkConfig;

public final class BannerAdapter extends BannerAdBase {

    /**
     * Null before load and after destroy, and getAdView then returns null.
     */
    public AdManagerAdView adView;

    public final AdSize adSize;

    public BannerAdapter(s_2 ad, NetworkConfig configuration, AdsFormat format, Waterfall.Configuration.AdUnit adUnit, AdSessionHolder sessionHolder, AdSize adSize) {
        super(ad, configuration, format, adUnit, sessionHolder);
        this.adSize = adSize;
    }

    @Override
    public final void destroy() {
        // A second destroy finds the field null and does nothing.
        if (this.adView != null) {
            this.adView.setOnPaidEventListener(null);
            adView.destroy();
            this.adView = null;
        }
    }

    @Override
    public final AdManagerAdView getAdView() {
        return this.adView;
    }

    @Override
    public final void load(Context context, LoadListener listener) {
        this.adView = new AdManagerAdView(context);
        // -1 is MATCH_PARENT for both width and height.
        this.adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.adView.setAdUnitId(this.adUnit.getAdUnitId());
        this.adView.setAdListener(new AdEventRelay(0, this, listener));
        this.adView.setOnPaidEventListener(new BannerPaidListener(this));
        this.adView.setAdSize(this.adSize);
        this.adView.loadAd(GamRequests.create(this.adUnit));
    }
}
