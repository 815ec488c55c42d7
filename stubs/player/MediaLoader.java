// Stand-in for the video player's media loader: loads a source and reports to a callback.
package player;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.LoaderCallback;

public class MediaLoader {
    public String source;
    public final AtomicBoolean released = new AtomicBoolean();
    public int loads;

    public void load(String source, LoaderCallback callback) {
        this.source = source;
        loads++;
        callback.onLoaded(source);
    }
}
