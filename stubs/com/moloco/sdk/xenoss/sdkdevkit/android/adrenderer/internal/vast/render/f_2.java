// Stand-in for the Moloco VAST playback state under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public class f_2 {
}
