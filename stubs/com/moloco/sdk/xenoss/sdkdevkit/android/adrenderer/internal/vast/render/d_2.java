// Stand-in for the Moloco VAST playback-in-progress state under its obfuscated name (a the total
// seconds).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public class d_2 extends f_2 {
    public final int a;

    public d_2(int a) {
        this.a = a;
    }
}
