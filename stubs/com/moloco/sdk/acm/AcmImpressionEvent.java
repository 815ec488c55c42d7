// Stand-in for the Moloco SDK's metrics timer event: a name and its start time.
package com.moloco.sdk.acm;

public class AcmImpressionEvent {
    public final String name;
    public final long startNanos = System.nanoTime();

    public AcmImpressionEvent(String name) {
        this.name = name;
    }
}
