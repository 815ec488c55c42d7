// Stand-in for an InMobi SDK listener holder under its obfuscated name.
package com.inmobi.media;

import java.util.ArrayList;
import java.util.List;

public class l2_2 {
    public final List<Object> received = new ArrayList<>();
}
