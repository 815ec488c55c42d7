// Stand-in for a BidMachine ad listener under its obfuscated name: a() the ad closed, b() the ad
// finished, c() the ad expired; each is recorded.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

import listeners.AdEventListener;

public class p1_2 implements AdEventListener {
    public final List<String> events = new ArrayList<>();

    public void a() {
        events.add("closed");
    }

    public void b() {
        events.add("finished");
    }

    public void c() {
        events.add("expired");
    }
}
