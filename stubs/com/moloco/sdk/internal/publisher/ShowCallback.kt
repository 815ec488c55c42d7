// Stand-in for the Moloco ad show callback.
package com.moloco.sdk.internal.publisher

fun interface ShowCallback {
    fun onShown()
}
