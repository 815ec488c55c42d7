// Stand-in for the Facebook SDK's session info, saved in memory.
package com.facebook.appevents.internal;

public class SessionInfo {
    public static SessionInfo saved;
    public final Long sessionStartTime;
    public Long sessionLastEventTime;

    public SessionInfo(Long sessionStartTime, Long sessionLastEventTime) {
        this.sessionStartTime = sessionStartTime;
        this.sessionLastEventTime = sessionLastEventTime;
    }

    /**
     * Clears only memory; the SDK deletes the stored session from shared preferences.
     */
    public static void clearSavedSessionFromDisk() {
        saved = null;
    }
}
