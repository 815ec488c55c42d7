// Stand-in for the MRAID fullscreen ad: relays its view's events to its ad listener.
package mraid;

public class MraidFullscreenAd {
    public MraidFullscreenListener adListener;
    public MraidAdView adView;
    public final MraidViewListener viewListener = new MraidViewListener() {
        @Override
        public void onLoaded(MraidAdView view) {
            if (adListener != null) adListener.onLoaded(MraidFullscreenAd.this);
        }

        @Override
        public void onError(MraidAdView view, String error) {
            if (adListener != null) adListener.onError(MraidFullscreenAd.this, error);
        }
    };
}
