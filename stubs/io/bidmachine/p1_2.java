// Stand-in for a BidMachine callback under an obfuscated name: c fires it.
package io.bidmachine;

public class p1_2 {
    public final Runnable action;

    public p1_2(Runnable action) {
        this.action = action;
    }

    public void c() {
        action.run();
    }
}
