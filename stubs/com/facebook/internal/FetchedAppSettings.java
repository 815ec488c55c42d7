// Stand-in for the Facebook SDK's fetched app settings: the codeless events flag.
package com.facebook.internal;

public class FetchedAppSettings {
    public final boolean codelessEventsEnabled;

    public FetchedAppSettings(boolean codelessEventsEnabled) {
        this.codelessEventsEnabled = codelessEventsEnabled;
    }

    public boolean getCodelessEventsEnabled() {
        return codelessEventsEnabled;
    }
}
