// Stand-in for Audience Network's dynamic loader: makes the media view API.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;

public final class DynamicLoaderFactory {
    private final Context context;

    private DynamicLoaderFactory(Context context) {
        this.context = context;
    }

    public static DynamicLoaderFactory makeLoader(Context context) {
        return new DynamicLoaderFactory(context);
    }

    public MediaViewApi createMediaViewApi() {
        return new MediaViewApi();
    }

    public static class MediaViewApi {
        public MediaView.ConstructorParams params;
        public MediaView view;

        public void initialize(MediaView.ConstructorParams params, MediaView view) {
            this.params = params;
            this.view = view;
        }
    }
}
