// Stand-in for the Moloco VAST tracking helper under its obfuscated name: g fires each tracking
// URL of a list through the tracker.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.List;

public final class x_2 {
    public static void g(n1_2 tracker, List<?> urls, Object error, int mask) {
        for (Object url : urls) {
            tracker.fire(String.valueOf(url));
        }
    }
}
