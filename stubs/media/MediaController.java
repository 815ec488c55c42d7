// Stand-in for an ad SDK's media view controller: its native ad, state and pending load.
package media;

public class MediaController {
    public final MediaNativeAd nativeAd = new MediaNativeAd();
    public boolean loadPending = true;
    public int state;
    public boolean videoReady;

    public void onVideoReady() {
        videoReady = true;
        loadPending = false;
    }

    public void setState(int state) {
        this.state = state;
    }
}
