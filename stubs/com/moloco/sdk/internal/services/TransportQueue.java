// Stand-in for the Moloco SDK's transport queue: payloads waiting to be sent, oldest first.
package com.moloco.sdk.internal.services;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TransportQueue {
    private final ConcurrentLinkedQueue<byte[]> queue = new ConcurrentLinkedQueue<>();

    public void add(byte[] payload) {
        queue.add(payload);
    }

    public List<byte[]> drain() {
        List<byte[]> out = new ArrayList<>();
        for (byte[] payload; (payload = queue.poll()) != null; ) {
            out.add(payload);
        }
        return out;
    }

    public int size() {
        return queue.size();
    }
}
