// Stand-in for the MRAID fullscreen adapter's ad listener under an obfuscated name: relays the fullscreen ad's load to the load callback.
package androidx.emoji2.text;

import android.content.Context;

import callbacks.FullscreenCallback;
import errors.AdErrors;
import measurement.AdMeasurer;
import mraid.MraidFullscreenAd;
import mraid.MraidFullscreenListener;

public final class u_2 implements MraidFullscreenListener {
    private final Context context;
    private final FullscreenCallback callback;
    private final AdMeasurer measurer;

    public u_2(Context context, FullscreenCallback callback, AdMeasurer measurer) {
        this.context = context;
        this.callback = callback;
        this.measurer = measurer;
    }

    @Override
    public void onLoaded(MraidFullscreenAd ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onError(MraidFullscreenAd ad, String error) {
        callback.onAdLoadFailed(new AdErrors(error, null));
    }
}
