// Stand-in for BidMachine's VAST view under its obfuscated name: recent positions T, tag a, stall
// count U, highest percent V, progress listener l; q reports an error.
package io.bidmachine.iab.vast.activity;

import java.util.LinkedList;

import errors.AdError;

public class e_2 {
    public interface ProgressListener {
        void i(float percent, int positionSeconds, int durationSeconds);
    }

    public final LinkedList<Object> T = new LinkedList<>();
    public String a = "VastView";
    public int U;
    public float V;
    public ProgressListener l;
    public AdError error;

    public void q(AdError error) {
        this.error = error;
    }
}
