// Stand-in for the Moloco ad show listener under its obfuscated name: a(skipped?) closed, a()
// shown, c(event) any other event.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface s_2 {
    fun a(skipped: Boolean)
    fun a()
    fun c(event: Any?)
}
