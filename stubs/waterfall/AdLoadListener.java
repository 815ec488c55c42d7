// Stand-in for BidMachine's ad unit load listener: reports the unit's result to its waterfall loader.
package waterfall;

import errors.NetworkError;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;
import mediation.InternalAd;
import mediation.LoadListener;

public class AdLoadListener implements LoadListener {
    private final WaterfallLoader loader;

    public AdLoadListener(WaterfallLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(InternalAd ad) {
        loader.reportAdUnitResult(ad.adUnit, Waterfall.Result.AdUnit.Status.STATUS_LOADED, ad, null);
        loader.trackEvent(TrackEventType.AdUnitLoadSuccess, ad.adUnit, ad, null);
        loader.completeLoad(ad);
    }

    @Override
    public void onAdLoadFailed(InternalAd ad, NetworkError error) {
        loader.reportAdUnitResult(ad.adUnit, Waterfall.Result.AdUnit.Status.STATUS_FAILED, ad, error);
        loader.trackEvent(TrackEventType.AdUnitLoadFail, ad.adUnit, ad, error);
        loader.completeLoad(null);
    }
}
