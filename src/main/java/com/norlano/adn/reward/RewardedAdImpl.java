/*
 * Loads and shows one rewarded ad for a placement. loadAd stores the caller's listener in the
 * wrapper and passes the request to the placement's request manager, which calls back onLoaded or
 * onError on this object. onLoaded keeps the loaded model, clears the consumed flag and records
 * the load time. isValid and showAd check the same three conditions: a loaded AdCore, not yet
 * consumed, not expired since that time. A show that passes these hands the model, with the
 * wrapper as its listener, to an AdFetcher.
 */
package com.norlano.adn.reward;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.norlano.adn.ads.AdConfig;
import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdFormat;
import com.norlano.adn.ads.rewarded.IRewardedAd;
import com.norlano.adn.ads.rewarded.RewardedAdListener;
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
import com.norlano.adn.track.AdTracker;
import com.norlano.adn.track.EventReporter;

import java.util.List;

public class RewardedAdImpl implements IRewardedAd, AdLoadListener {
    public final Context context;
    public final String placementId;
    public final AdRequestManager requester;
    public final RewardedListenerWrapper adListener = new RewardedListenerWrapper();
    public AdModel adUnit;
    /**
     * Set by the first show attempt that finds a loaded ad, even when that ad then turns out to be
     * expired, so each load allows one show.
     */
    public boolean consumed = false;
    public long loadTimeMillis = 0;

    static {
        // Registers the rewarded format with AdRegistry when the class loads, before any instance
        // is created.
        AdRegistry.getInstance().register(AdFormatType.REWARDVIDEOAD);
    }

    @Override
    public void loadAd(AdConfig adConfig, RewardedAdListener listener) {
        adListener.setListener(listener);
        requester.request(adConfig, ODCAdFormat.REWARDED, this);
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

    private void showWithContext(Context ctx) {
        AdTracker tracker = AdTracker.create(adUnit instanceof AdCore ? (AdCore) adUnit : null);
        // Reported on every show attempt before any check; the tracker is built from null when no
        // AdCore is loaded.
        EventReporter.report(6000100, tracker);
        // failure reason reported: 0 = no ad loaded, 1 = already shown, 2 = expired
        if (!(adUnit instanceof AdCore)) {
            adListener.onAdFailed(AdErrorBuilder.create(5000).build());
            EventReporter.reportWithValue(6000101, tracker, 0);
            return;
        }
        if (consumed) {
            adListener.onAdFailed(AdErrorBuilder.create(5001).build());
            EventReporter.reportWithValue(6000101, tracker, 1);
        } else {
            // consumed is set before the expiry check, so an expired ad is spent too, and a second
            // showAd reports 5001 rather than 5002.
            consumed = true;
            AdCore model = (AdCore) adUnit;
            if (AdExpiry.isExpired(model, loadTimeMillis)) {
                adListener.onAdFailed(AdErrorBuilder.create(5002).build());
                EventReporter.reportWithValue(6000101, tracker, 2);
                return;
            }
            model.rewardedListener = adListener;
            new AdFetcher(model).fetch(ctx);
        }
    }

    @Override
    public void onLoaded(List result) {
        // Only the first pair is used: its first element is the ad object handed to the listener,
        // and its second is the model kept for showing.
        Pair pair = (Pair) result.get(0);
        adUnit = (AdModel) pair.second;
        consumed = false;
        // Expiry is measured from this time, so each reload restarts the clock and makes the ad
        // showable again.
        loadTimeMillis = System.currentTimeMillis();
        adListener.onAdLoaded((ODCAd) pair.first);
    }

    @Override
    public void onError(AdLoadFailure err) {
        adListener.onAdFailed(err.getError());
    }

    public RewardedAdImpl(Context ctx, String placementId) {
        this.context = ctx;
        this.placementId = placementId;
        this.requester = AdRequestManager.getInstance(placementId);
    }
}
