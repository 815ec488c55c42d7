// Stand-in for an ad SDK's native ad as seen by its media view: the cached video and its info.
package media;

import android.net.Uri;

import vastutil.MediaInfo;

public class MediaNativeAd {
    public Uri videoUri;
    public MediaInfo mediaInfo;
}
