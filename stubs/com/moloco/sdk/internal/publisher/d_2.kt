// Stand-in for a Moloco publisher event callback under its obfuscated name.
package com.moloco.sdk.internal.publisher

fun interface d_2 {
    fun invoke(event: Any?)
}
