/*
 * Loads and shows one interstitial. loadAd wraps the app's listener and asks the placement's
 * AdRequestManager, which answers through onLoaded or onError. onLoaded sets the model, the shown
 * flag and the load time, which isValid and showAd then check. A show hands the model, carrying
 * the wrapper, to a new AdFetcher.
 */
package com.norlano.adn.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.norlano.adn.ads.AdConfig;
import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdFormat;
import com.norlano.adn.ads.interstitial.IInterstitialAd;
import com.norlano.adn.ads.interstitial.InterstitialAdListener;
import com.norlano.adn.config.AdRegistry;
import com.norlano.adn.core.AdCore;
import com.norlano.adn.expiry.AdExpiry;
import com.norlano.adn.fetch.AdFetcher;
import com.norlano.adn.format.AdFormatType;
import com.norlano.adn.model.AdModel;
import com.norlano.adn.request.AdErrorBuilder;
import com.norlano.adn.request.AdLoadFailure;
import com.norlano.adn.request.AdLoadListener;
import com.norlano.adn.request.AdRequestManager;

import java.util.List;

public class InterstitialAdImpl implements IInterstitialAd, AdLoadListener {
    public final Context context;
    public final String placementId;
    public final AdRequestManager requester;
    /**
     * Until the first loadAd it wraps null, and show errors raised before any load go to this
     * wrapper.
     */
    public InterstitialListenerWrapper adListener = new InterstitialListenerWrapper(null);
    /**
     * null until onLoaded; the instanceof AdCore checks treat null, or any other model type, as
     * nothing loaded.
     */
    public AdModel adUnit;
    public boolean consumed = false;
    public long loadTimeMillis = 0;

    static {
        AdRegistry.getInstance().register(AdFormatType.INTERSTITIAL);
    }

    public InterstitialAdImpl(Context ctx, String placementId) {
        this.context = ctx;
        this.placementId = placementId;
        this.requester = AdRequestManager.getInstance(placementId);
    }

    @Override
    public void loadAd(AdConfig adConfig, InterstitialAdListener listener) {
        // Replaced before the request, so this load's outcome and any later show reach the new
        // listener; a pending result from an earlier load would arrive here too.
        adListener = new InterstitialListenerWrapper(listener);
        requester.request(adConfig, ODCAdFormat.INTERSTITIAL, this);
    }

    @Override
    public boolean isValid() {
        if (!(adUnit instanceof AdCore)) {
            return false;
        }
        if (consumed) {
            return false;
        }
        return !AdExpiry.isExpired((AdCore) adUnit, loadTimeMillis);
    }

    @Override
    public void showAd() {
        showWithContext(context);
    }

    @Override
    public void showAd(Activity activity) {
        showWithContext(activity);
    }

    // Same checks as the rewarded ad: no ad loaded, already shown, expired.
    private void showWithContext(Context ctx) {
        if (!(adUnit instanceof AdCore)) {
            adListener.deliverError(AdErrorBuilder.create(5000).build());
            return;
        }
        if (consumed) {
            adListener.deliverError(AdErrorBuilder.create(5001).build());
            return;
        }
        // Set before the expiry check, so an expired ad is spent as well: a second showAd then
        // reports 5001, not 5002.
        consumed = true;
        AdCore model = (AdCore) adUnit;
        if (AdExpiry.isExpired(model, loadTimeMillis)) {
            adListener.deliverError(AdErrorBuilder.create(5002).build());
            return;
        }
        model.interstitialListener = adListener;
        new AdFetcher(model).fetch(ctx);
    }

    @Override
    public void onLoaded(List result) {
        // Only the first pair is read: its first element goes to the listener as the ODCAd and its
        // second is kept as the model; an empty list makes get(0) throw.
        Pair pair = (Pair) result.get(0);
        adUnit = (AdModel) pair.second;
        consumed = false;
        // The expiry clock starts when the result arrives, not when loadAd was called.
        loadTimeMillis = System.currentTimeMillis();
        adListener.onAdLoaded((ODCAd) pair.first);
    }

    @Override
    public void onError(AdLoadFailure err) {
        adListener.deliverError(err.getError());
    }
}
