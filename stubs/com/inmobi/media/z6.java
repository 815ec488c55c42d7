// Stand-in for an InMobi SDK component under its obfuscated name: a records what it was handed.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class z6 {
    public final List<Object> received = new ArrayList<>();

    public static void a(z6 target, c9_2 value) {
        target.received.add(value);
    }
}
