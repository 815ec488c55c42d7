// Stand-in for an ad SDK's video load listener.
package loading;

import android.net.Uri;

import media.CachedVideo;

public interface VideoLoadListener {
    void removeListener(VideoLoadTask task);

    void onVideoReady(VideoLoadTask task, Uri mediaUri, CachedVideo videoData);
}
