// Stand-in for a Facebook SDK session record under an obfuscated name: a session start time, b activity name.
package com.facebook.appevents.internal;

public final class b_2 {
    public final Long a;
    public final String b;

    public b_2(Long startTime, String activityName) {
        this.a = startTime;
        this.b = activityName;
    }
}
