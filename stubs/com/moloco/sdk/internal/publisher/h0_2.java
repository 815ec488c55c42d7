// Stand-in for a Moloco helper under its obfuscated name: copies a read channel into a writer's
// stream (n) and loads a drawable resource as a painter (G).
package com.moloco.sdk.internal.publisher;

import java.io.IOException;
import java.io.OutputStream;

public class h0_2 {
    public static long n(io.ktor.utils.io.r_2 channel, Object block, long limit) throws IOException {
        int count = (int) Math.min(limit, channel.data.length);
        ((OutputStream) block).write(channel.data, 0, count);
        return count;
    }

    public static graphics.Painter G(int id, runtime.Composer composer) {
        return new graphics.Painter(id);
    }
}
