// Stand-in for the Moloco MRAID commands under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

enum class q_2 { SkipOrClose }
