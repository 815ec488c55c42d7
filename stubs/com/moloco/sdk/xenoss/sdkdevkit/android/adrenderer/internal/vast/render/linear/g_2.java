// Stand-in for the Moloco VAST linear renderer under its obfuscated name: a records the events it
// is given.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final List<c_2> events = new ArrayList<>();

    public void a(c_2 event) {
        events.add(event);
    }
}
