// Stand-in for a Moloco aggregated full-screen ad under its obfuscated name: c its markup (c.a
// the text), f the creative type once detected.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n_2;

public class d0_2 {
    public final Markup c;
    public n_2 f;

    public d0_2(String markup) {
        this.c = new Markup(markup);
    }

    public static final class Markup {
        public final String a;

        public Markup(String a) {
            this.a = a;
        }
    }
}
