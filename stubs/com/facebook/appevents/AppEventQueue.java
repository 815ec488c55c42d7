// Stand-in for the Facebook SDK's app-event queue: records the flushes (no network here).
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class AppEventQueue {
    public static final List<FlushReason> flushes = new ArrayList<>();

    public static synchronized void flushAndWait(FlushReason reason) {
        flushes.add(reason);
    }
}
