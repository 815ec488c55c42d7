// Stand-in for the Moloco VAST renderer's button controller: holds the button registry.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

public class ButtonController {
    public final ButtonRegistry buttonRegistry = new ButtonRegistry();
}
