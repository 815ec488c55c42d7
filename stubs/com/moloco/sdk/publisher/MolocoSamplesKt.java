// Stand-in for the Moloco SDK's sample ad-creation callbacks (ad network): each logs the ad or the
// error that creating an ad gave.
package com.moloco.sdk.publisher;

import android.util.Log;

import kotlin.Unit;

public final class MolocoSamplesKt {
    private static final String TAG = "MolocoSamples";

    private MolocoSamplesKt() {
    }

    /** Rewarded interstitial created. */
    public static Unit h(RewardedInterstitialAd ad, MolocoAdError.AdCreateError error) {
        return log("rewarded interstitial", ad, error);
    }

    /** Native ad created. */
    public static Unit e(NativeAd ad, MolocoAdError.AdCreateError error) {
        return log("native", ad, error);
    }

    /** Interstitial created. */
    public static Unit c(InterstitialAd ad, MolocoAdError.AdCreateError error) {
        return log("interstitial", ad, error);
    }

    private static Unit log(String format, Object ad, MolocoAdError.AdCreateError error) {
        if (error != null) {
            Log.e(TAG, "Failed to create " + format + " ad: " + error.getDescription());
        } else {
            Log.d(TAG, "Created " + format + " ad: " + ad);
        }
        return Unit.INSTANCE;
    }
}
