// Stand-in for an ad SDK's mediation load listener.
package mediation;

import errors.NetworkError;

public interface LoadListener {
    void onAdLoaded(InternalAd ad);

    void onAdLoadFailed(InternalAd ad, NetworkError error);
}
