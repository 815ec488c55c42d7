/*
 * Loads and shows a Google Ad Manager interstitial. load calls the SDK's static loader with a
 * request built from the waterfall ad unit and an InterstitialLoadCallback of kind 0, which stores
 * the loaded ad into interstitialAd and posts the result back through this adapter. show attaches
 * a FullScreenCallback before showing, and destroy detaches both callbacks and drops the
 * reference.
 */
package app.ads.gam;

import android.app.Activity;
import android.content.Context;

import androidx.emoji2.text.s_2;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import session.AdSessionHolder;

import mediation.InterstitialAdBase;
import mediation.LoadListener;
import mediation.NetworkConfig;

public final class GamInterstitialAdapter extends InterstitialAdBase {

    /**
     * Set only by the load callback, so it stays null until a load succeeds and again after
     * destroy.
     */
    public AdManagerInterstitialAd interstitialAd;

    public GamInterstitialAdapter(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit waterfallAdUnit, AdSessionHolder auctionResult) {
        super(ad, configuration,adsFormat, waterfallAdUnit,auctionResult);
    }

    @Override
    public final void destroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.setFullScreenContentCallback(null);
            this.interstitialAd.setOnPaidEventListener(null);
            this.interstitialAd = null;
        }
    }

    @Override
    public final void load(Context context, LoadListener listener) {
        AdManagerInterstitialAd.load(context, this.adUnit.getAdUnitId(),
                GamRequests.create(this.adUnit),
                new InterstitialLoadCallback(this, listener, 0));
    }

    @Override
    public final void show(Activity activity, mediation.ShowCallback callback) {
        // The null branch covers a show before a successful load, after a failed load, or after
        // destroy, and reports it as a show failure.
        if(this.interstitialAd != null) {
            this.interstitialAd.setFullScreenContentCallback(
                    new FullScreenCallback(callback, 0));
            this.interstitialAd.show(activity);
        } else {
            errors.NetworkError error = errors.NetworkError.fromMessage("Internal GAM interstitial object is null or not loaded");
            ((mediation.AdEventCallback) callback).onShowFailed(error);
        }
    }
}
