// Stand-in for the Moloco VAST resource types under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

enum class n_2 { JS, IMAGE }
