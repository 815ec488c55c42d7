// Stand-in for the Moloco VAST playback-completed state under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public class c_2 extends f_2 {
}
