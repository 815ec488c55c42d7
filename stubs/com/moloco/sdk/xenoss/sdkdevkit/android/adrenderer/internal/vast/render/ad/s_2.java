// Stand-in for a Moloco VAST ad control state under its obfuscated name: a tells whether the
// controls are active (null when unknown).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class s_2 {
    private final Boolean active;

    public s_2(Boolean active) {
        this.active = active;
    }

    public Boolean a() {
        return active;
    }
}
