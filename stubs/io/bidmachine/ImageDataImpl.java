// Stand-in for BidMachine's native image asset: its remote URL, the decoded image and the cached file.
package io.bidmachine;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class ImageDataImpl {
    private final String remoteUrl;
    private Drawable image;
    private Uri localUri;

    public ImageDataImpl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public void destroy() {
        image = null;
        localUri = null;
    }
}
