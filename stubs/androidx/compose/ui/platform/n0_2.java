// Stand-in for Compose's frame callback under an obfuscated name.
package androidx.compose.ui.platform;

import android.view.Choreographer;

public class n0_2 implements Choreographer.FrameCallback {
    public long lastFrame;

    @Override
    public void doFrame(long frameTimeNanos) {
        lastFrame = frameTimeNanos;
    }
}
