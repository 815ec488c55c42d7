// Stand-in for the AppLovin MAX SDK's interstitial ad (see MaxFullscreenAd).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        setAdListener(listener);
    }

    /**
     * The activity is ignored, unlike in the AppLovin MAX SDK.
     */
    public void showAd(String placement, Activity activity) {
        showAd(placement);
    }
}
