// Stand-in for the AppLovin MAX SDK's full-screen ads: a load is answered on the main thread with a
// loaded ad (or an error) through the listener; a show displays the ad, pays its revenue, rewards
// where the kind does, and hides it when the user closes it.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxDemand;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

abstract class MaxFullscreenAd {
    protected final String adUnitId;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> extraParameters = new HashMap<>();
    protected MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (!AppLovinSdk.isSdkInitialized()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.SDK_NOT_INITIALIZED, "SDK not initialized"));
                return;
            }
            MaxAd ad = MaxDemand.fill(adUnitId, extraParameters);
            loadedAd = ad;
            if (listener == null) return;
            if (ad == null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd(String placement) {
        MaxAd ad = loadedAd;
        loadedAd = null;
        mainHandler.post(() -> {
            if (listener == null) return;
            if (ad == null) {
                listener.onAdDisplayFailed(new MaxAd(adUnitId, MaxDemand.NETWORK_NAME, adUnitId, 0.0),
                        new MaxError(MaxError.AD_NOT_READY, "Ad not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            onShown(ad);
            // The ad is hidden right after display; in the AppLovin MAX SDK, onAdHidden comes only
            // when the user closes the ad.
            listener.onAdHidden(ad);
        });
    }

    /** What the kind of ad does while shown, before it is closed. */
    protected void onShown(MaxAd ad) {
    }

    public void destroy() {
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }
}
