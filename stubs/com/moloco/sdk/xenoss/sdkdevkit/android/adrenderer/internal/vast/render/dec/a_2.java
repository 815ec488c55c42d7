// Stand-in for the Moloco VAST decision-end card events under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

public enum a_2 { DisplayStarted, Click }
