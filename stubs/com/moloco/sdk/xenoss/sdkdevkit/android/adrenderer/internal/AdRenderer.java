// Stand-in for the Moloco ad renderer: built with its options.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class AdRenderer {
    public final Object options;

    public AdRenderer(Object options) {
        this.options = options;
    }
}
