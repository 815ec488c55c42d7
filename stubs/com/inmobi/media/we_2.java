// Stand-in for an InMobi ad unit under its obfuscated name: the a(...) entry points record what the
// unit was handed.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

import com.inmobi.ads.AdMetaInfo;

public class we_2 {
    public final List<Object> received = new ArrayList<>();

    public static void a(we_2 unit, Yd value) {
        unit.received.add(value);
    }

    public static void a(we_2 unit, AdMetaInfo info) {
        unit.received.add(info);
    }

    public static void a(we_2 unit, D1 value) {
        unit.received.add(value);
    }

    public static void a(we_2 unit, byte[] response) {
        unit.received.add(response);
    }

    public static void a(we_2 unit, String message) {
        unit.received.add(message);
    }
}
