// Stand-in for the Moloco SDK's persistent transport: sends the queued payloads to a URL, putting
// back those that fail.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import com.moloco.sdk.acm.http.HttpEngine;
import com.moloco.sdk.internal.services.TransportQueue;

import java.io.IOException;

public class PersistentTransport {
    public final HttpEngine client;
    public final TransportQueue queue;

    public PersistentTransport(HttpEngine client, TransportQueue queue) {
        this.client = client;
        this.queue = queue;
    }

    public int flush(String url) {
        int sent = 0;
        for (byte[] payload : queue.drain()) {
            try {
                if (client.request(url, payload).value / 100 == 2) {
                    sent++;
                    continue;
                }
            } catch (IOException e) {
                // kept for the next flush
            }
            queue.add(payload);
        }
        return sent;
    }
}
