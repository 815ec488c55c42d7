// Stand-in for the Moloco VAST playback-finished state under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public class e_2 extends f_2 {
}
