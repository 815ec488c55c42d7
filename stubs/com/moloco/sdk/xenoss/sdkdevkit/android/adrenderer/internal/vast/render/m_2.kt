// Stand-in for the Moloco VAST renderer's playback states under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

enum class m_2 { a, b }
