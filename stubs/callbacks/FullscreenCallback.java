// Stand-in for the MRAID fullscreen adapter's load callback: loaded or the load error.
package callbacks;

import errors.AdErrors;

public interface FullscreenCallback {
    void onAdLoaded();

    void onAdLoadFailed(AdErrors error);
}
