// Stand-in for a Moloco ad renderer under its obfuscated name: adShowListener hears the ad's show events.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

open class j_2 {
    @JvmField var adShowListener: Any? = null
}
