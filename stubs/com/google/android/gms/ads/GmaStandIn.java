// Stand-in for Google Mobile Ads' ad server: there is none here. A request with an ad unit id gets a
// test ad worth 1000 micros USD; an empty ad unit id fails with code 1 (invalid request), as the SDK
// does. Answers arrive on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class GmaStandIn {
    public static final long VALUE_MICROS = 1000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private GmaStandIn() {
    }

    public static LoadAdError check(String adUnitId) {
        return TextUtils.isEmpty(adUnitId) ? new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads") : null;
    }

    public static AdValue paid() {
        return new AdValue(1, "USD", VALUE_MICROS);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Answers a full-screen load: the ad made by ad, or the load error. */
    public static <AdT> void load(String adUnitId, AdLoadCallback<AdT> loadCallback, java.util.function.Supplier<AdT> ad) {
        LoadAdError error = check(adUnitId);
        post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(ad.get());
            }
        });
    }

    /** Shows a full-screen ad: shown, impression, paid event, then beforeDismiss, then dismissed. */
    public static void show(FullScreenContentCallback callback, OnPaidEventListener paidListener, Runnable beforeDismiss) {
        if (callback == null) {
            return;
        }
        // Every step runs at once inside show; the SDK sends these as the ad appears, and
        // dismissal only once the user closes it.
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        if (paidListener != null) {
            paidListener.onPaidEvent(paid());
        }
        beforeDismiss.run();
        callback.onAdDismissedFullScreenContent();
    }
}
