// Stand-in for Google Mobile Ads' Ad Manager banner view: loadAd answers through its listener (loaded,
// then impression and paid event, as a shown banner does) or a load error.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.GmaStandIn;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private AdSize adSize;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdManagerAdRequest request) {
        // The SDK also throws when no ad unit id is set; this stub instead reports a load error.
        if (adSize == null) {
            throw new IllegalStateException("The ad size must be set before loadAd is called.");
        }
        LoadAdError error = GmaStandIn.check(adUnitId);
        GmaStandIn.post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            if (error != null) {
                adListener.onAdFailedToLoad(error);
                return;
            }
            adListener.onAdLoaded();
            // Here these follow loading at once; the SDK waits until the banner is on screen.
            adListener.onAdImpression();
            if (paidListener != null) {
                paidListener.onPaidEvent(GmaStandIn.paid());
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
