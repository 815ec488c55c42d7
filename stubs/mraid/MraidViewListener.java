// Stand-in for the MRAID view's listener.
package mraid;

public interface MraidViewListener {
    void onLoaded(MraidAdView view);

    void onError(MraidAdView view, String error);
}
