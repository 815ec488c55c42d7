// Stand-in for a Moloco VAST companion event under its obfuscated name (a: displayed).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public final class c_2 {
    public static final c_2 a = new c_2("Displayed");

    public final String name;

    private c_2(String name) {
        this.name = name;
    }
}
