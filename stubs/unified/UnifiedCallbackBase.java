// Stand-in for BidMachine's unified callback: what a network adapter reports about its ad.
package unified;

import io.bidmachine.AdProcessCallback;
import nativead.NativeAssets;

public abstract class UnifiedCallbackBase {
    protected final AdProcessCallback processCallback;

    protected UnifiedCallbackBase(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public abstract void onAdLoaded(NativeAssets assets);

    public void onAdLoadFailed(Object error) {
        processCallback.processLoadFail(error);
    }

    public void onAdShown() {
        processCallback.processShown();
    }

    public void onAdClicked() {
        processCallback.processClicked();
    }
}
