// Stand-in for one kind of Moloco VAST ad control state under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class q_2 extends s_2 {
    public q_2(Boolean active) {
        super(active);
    }
}
