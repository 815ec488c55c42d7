// Stand-in for a video-URL caching task under an obfuscated Facebook name.
package com.facebook.internal;

import android.content.Context;

import loading.VideoLoadListener;
import loading.VideoLoadTask;

public final class l_2 extends VideoLoadTask {
    public l_2(Context context, VideoLoadListener listener, String url) {
        super(context, listener, url);
    }
}
