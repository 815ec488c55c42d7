// Stand-in for the Moloco creative type under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public enum n_2 { VAST, MRAID, STATIC }
