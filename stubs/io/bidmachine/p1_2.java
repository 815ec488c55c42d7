// Stand-in for a BidMachine ad listener under its obfuscated name: a() the ad closed, b() the ad
// finished, c() the ad expired; each is recorded, and c fires the callback it was made with, if any.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

import listeners.AdEventListener;

public class p1_2 implements AdEventListener {
    public final List<String> events = new ArrayList<>();
    public final Runnable action;

    public p1_2() {
        this(null);
    }

    public p1_2(Runnable action) {
        this.action = action;
    }

    public void a() {
        events.add("closed");
    }

    public void b() {
        events.add("finished");
    }

    public void c() {
        events.add("expired");
        if (action != null) {
            action.run();
        }
    }
}
