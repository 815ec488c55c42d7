// Stand-in for the Moloco SDK's native ad under its obfuscated name: counts the general ad clicks
// it handled.
package com.moloco.sdk.internal.publisher.nativead

open class c_2 {
    @JvmField var clicks = 0

    open fun handleGeneralAdClick() { clicks++ }
}
