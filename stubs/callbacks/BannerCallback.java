// Stand-in for the MRAID banner adapter's load callback: the loaded view or the load error.
package callbacks;

import android.view.View;

import errors.AdErrors;

public interface BannerCallback {
    void onAdLoaded(View view);

    void onAdLoadFailed(AdErrors error);
}
