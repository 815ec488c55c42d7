// Stand-in for the AppLovin MAX SDK's banner view: a load is answered on the main thread with a
// loaded ad (or an error) through the listener; the loaded ad pays its revenue once the view is
// attached to a window (its impression). No refresh runs here.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxDemand;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;
    private boolean impressionPaid;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                payImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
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
            impressionPaid = false;
            if (listener == null) return;
            if (ad == null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
            } else {
                listener.onAdLoaded(ad);
                if (isAttachedToWindow()) payImpression();
            }
        });
    }

    private void payImpression() {
        if (loadedAd != null && !impressionPaid && revenueListener != null) {
            impressionPaid = true;
            revenueListener.onAdRevenuePaid(loadedAd);
        }
    }

    /**
     * This only records a flag that nothing reads; the AppLovin MAX SDK's banner reloads on a
     * timer while auto refresh is on.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void destroy() {
        loadedAd = null;
        listener = null;
        revenueListener = null;
    }
}
