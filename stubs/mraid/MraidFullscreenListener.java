// Stand-in for the MRAID fullscreen ad's listener.
package mraid;

public interface MraidFullscreenListener {
    void onLoaded(MraidFullscreenAd ad);

    void onError(MraidFullscreenAd ad, String error);
}
