// Stand-in for the Facebook SDK's gatekeepers manager: its callback.
package com.facebook.internal;

public final class FetchedAppGateKeepersManager {
    public interface Callback {
        void onCompleted();
    }
}
