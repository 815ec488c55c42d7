// Stand-in for the Moloco VAST linear ad events under their obfuscated name (c: skipped).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

public final class c_2 {
    public static final c_2 c = new c_2("Skip");

    public final String name;

    private c_2(String name) {
        this.name = name;
    }
}
