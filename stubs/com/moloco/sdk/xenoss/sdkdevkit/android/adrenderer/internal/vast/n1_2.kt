// Stand-in for the Moloco VAST tracker under its obfuscated name: the tracking URLs it fired.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class n1_2 {
    val fired = ArrayList<String>()

    fun fire(url: String) {
        fired.add(url)
    }
}
