// Stand-in for an ad SDK's video listener: receives the loaded video Uri or the load error.
package app.holder;

import android.net.Uri;

public interface VideoHolder {
    void onVideoLoaded(Uri uri);

    void onVideoError(Object error);
}
