// Stand-in for a Moloco renderer event handler under its obfuscated name: a receives the messages.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

class d_2(@JvmField val a: Receiver) {
    fun interface Receiver {
        fun a(message: String)
    }
}
