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
}
