// Stand-in for the Facebook SDK's app settings manager: its callback.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    public interface FetchedAppSettingsCallback {
        void onError();
    }
}
