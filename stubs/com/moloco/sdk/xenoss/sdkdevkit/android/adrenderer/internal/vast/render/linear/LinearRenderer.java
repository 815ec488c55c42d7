// Stand-in for the Moloco VAST linear renderer: holds its button controller.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

public class LinearRenderer {
    public final ButtonController buttonController = new ButtonController();
}
