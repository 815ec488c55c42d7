// Stand-in for an ad SDK's native video view: a plain view with the player's settings and the ad it
// plays.
package player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Timer;

public class NativeVideoView extends FrameLayout implements PlayerController {
    public boolean autoPlay;
    public boolean muted;
    public int skipOffset;
    public int closeOffset;
    public boolean loop;
    public int orientation;
    public Timer progressTimer = new Timer(true);
    public Object nativeAdObject;
    public volatile boolean released;
    public final MediaLoader loader = new MediaLoader();

    public NativeVideoView(Context context) {
        super(context);
    }

    public void setNativeAdObject(Object nativeAdObject) {
        this.nativeAdObject = nativeAdObject;
    }

    @Override
    public MediaLoader getLoader() {
        return loader;
    }

    @Override
    public void release() {
        released = true;
        nativeAdObject = null;
    }
}
