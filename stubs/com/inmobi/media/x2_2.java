// Stand-in for an InMobi SDK helper under its obfuscated name: a hands a value to a holder.
package com.inmobi.media;

public final class x2_2 {
    private x2_2() {
    }

    public static void a(l2_2 holder, z5_2 value) {
        holder.received.add(value);
    }
}
