// Stand-in for BidMachine's waterfall loader: tries its ad units in turn (each step is a
// CallbackRunner), records each unit's result, and finishes at the first loaded ad or when none is
// left.
package waterfall;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import ads.dispatch.CallbackRunner;
import common.TaskScheduler;
import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;
import mediation.InternalAd;

public class WaterfallLoader {
    public final Context context;
    public final String waterfallId;
    public final String logTag = "WaterfallLoader";
    public final AdCache adCache;
    public final AdsFormat adsFormat;
    public final int targetCacheSize;
    public final AdFactory adFactory;
    public Object sessionParams;
    public Object auctionConfig;
    public final Object pendingAdUnits = new ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>();
    public final List<Object[]> results = new ArrayList<>();
    public final List<TrackEventType> events = new ArrayList<>();
    public volatile InternalAd loadedAd;
    public final CountDownLatch finished = new CountDownLatch(1);

    public WaterfallLoader(Context context, String waterfallId, AdCache adCache, AdsFormat adsFormat, int targetCacheSize,
                           AdFactory adFactory, List<Waterfall.Configuration.AdUnit> adUnits) {
        this.context = context;
        this.waterfallId = waterfallId;
        this.adCache = adCache;
        this.adsFormat = adsFormat;
        this.targetCacheSize = targetCacheSize;
        this.adFactory = adFactory;
        queue().addAll(adUnits);
    }

    @SuppressWarnings("unchecked")
    private ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit> queue() {
        return (ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) pendingAdUnits;
    }

    /** Loads the next ad unit, or finishes when none is left. */
    public void loadNext() {
        Waterfall.Configuration.AdUnit next = queue().poll();
        if (next == null) {
            finish();
        } else {
            TaskScheduler.submit(new CallbackRunner(24, this, next));
        }
    }

    public synchronized void reportAdUnitResult(Waterfall.Configuration.AdUnit adUnit,
                                                Waterfall.Result.AdUnit.Status status, InternalAd ad, Object error) {
        results.add(new Object[] {adUnit, status, ad, error});
    }

    public synchronized void trackEvent(TrackEventType type, Waterfall.Configuration.AdUnit adUnit, InternalAd ad,
                                        Object extra) {
        events.add(type);
    }

    /** The current unit is done: a loaded ad finishes the waterfall, null goes on to the next unit. */
    public void completeLoad(InternalAd ad) {
        if (ad != null) {
            loadedAd = ad;
            adCache.add(ad);
            finish();
        } else {
            loadNext();
        }
    }

    public void finish() {
        queue().clear();
        finished.countDown();
    }
}
