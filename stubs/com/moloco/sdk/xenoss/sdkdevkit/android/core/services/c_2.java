// Stand-in for the Moloco ad button types under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public enum c_2 { SKIP, CLOSE, MUTE, CTA }
