// Stand-in for the Moloco VAST companion renderer under its obfuscated name: i its tracking
// holder (second the impression URLs, sixth the tracker); a records the events it is given.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final common.ValueHolder i;
    public final List<c_2> events = new ArrayList<>();

    public g_2(common.ValueHolder i) {
        this.i = i;
    }

    public void a(c_2 event) {
        events.add(event);
    }
}
