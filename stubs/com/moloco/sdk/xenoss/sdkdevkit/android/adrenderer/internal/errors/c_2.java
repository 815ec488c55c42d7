// Stand-in for a Moloco renderer internal error under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public class c_2 {
    public final String description;

    public c_2(String description) {
        this.description = description;
    }
}
