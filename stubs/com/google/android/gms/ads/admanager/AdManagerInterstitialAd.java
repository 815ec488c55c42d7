// Stand-in for Google Mobile Ads' Ad Manager interstitial: load answers with an ad or a load error;
// show runs the full-screen callbacks (shown, impression, paid event, dismissed) as a closed ad does.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.GmaStandIn;
import com.google.android.gms.ads.OnPaidEventListener;

public class AdManagerInterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    AdManagerInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback loadCallback) {
        // The request is ignored here; the SDK sends its targeting with the load.
        GmaStandIn.load(adUnitId, loadCallback, () -> new AdManagerInterstitialAd(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public void show(Activity activity) {
        // The activity is ignored here; the SDK shows the ad over it.
        GmaStandIn.show(callback, paidListener, () -> { });
    }
}
