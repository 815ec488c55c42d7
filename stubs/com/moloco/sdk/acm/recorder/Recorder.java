// Stand-in for the Moloco SDK's metrics recorder: starts timer events and keeps the finished ones
// with their durations.
package com.moloco.sdk.acm.recorder;

import com.moloco.sdk.acm.AcmImpressionEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class Recorder {
    public final Map<String, Long> recorded = new LinkedHashMap<>();

    public AcmImpressionEvent startEvent(String name) {
        return new AcmImpressionEvent(name);
    }

    public synchronized void recordEvent(AcmImpressionEvent event) {
        recorded.put(event.name, System.nanoTime() - event.startNanos);
    }
}
