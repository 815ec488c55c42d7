// Stand-in for BidMachine's ad loader under an obfuscated name: c is its event tracker.
package io.bidmachine;

public class w1_2 {
    public final Tracker c = new Tracker();
    public int loads;

    public static class Tracker {
        public final java.util.List<TrackEventType> started = new java.util.ArrayList<>();

        public void eventStart(TrackEventType type, Object params) {
            started.add(type);
        }
    }
}
