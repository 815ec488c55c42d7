// Stand-in for the Moloco ad renderer's error types under obfuscated names (ad network).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class d_2(val description: String)

class c_2(val description: String)
