// Stand-in for the Moloco SDK's interstitial ad. There is no ad network here: a load answers with a
// loaded ad, a show shows it and then hides it, through the listeners the caller registers.
package com.moloco.sdk.publisher;

public class InterstitialAd implements AdLoad {
    public final String adUnitId;
    private boolean loaded;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void load(String bidResponse, AdLoad.Listener listener) {
        // Ignores bidResponse and always succeeds, unlike the SDK, which reports bad responses
        // through onAdLoadFailed.
        loaded = true;
        listener.onAdLoadSuccess(new MolocoAd(adUnitId, null));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(InterstitialAdShowListener listener) {
        if (!loaded) {
            listener.onAdShowFailed(new MolocoAdError(adUnitId, "Ad is not loaded"));
            return;
        }
        loaded = false;
        MolocoAd ad = new MolocoAd(adUnitId, null);
        listener.onAdShowSuccess(ad);
        listener.onAdHidden(ad);
    }
}
