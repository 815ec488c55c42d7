// Stand-in for an InMobi SDK component under its obfuscated name: a records what it was handed.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class xc {
    public final List<Object> received = new ArrayList<>();

    public static void a(xc target, yc_2 value) {
        target.received.add(value);
    }
}
