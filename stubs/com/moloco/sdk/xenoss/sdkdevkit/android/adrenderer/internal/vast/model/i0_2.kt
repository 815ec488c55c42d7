// Stand-in for the Moloco VAST companion resources under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

sealed class i0_2
