// Stand-in for the Moloco SDK's device-info holders under obfuscated names (ad network): a_2.a
// lazily gives the b_2 whose a lazily gives the device's User-Agent string.
package com.moloco.sdk.xenoss.sdkdevkit.android.core

object a_2 {
    @JvmField
    val a: Lazy<Any> = lazy { b_2() }
}

class b_2 {
    @JvmField
    val a: Lazy<Any> = lazy { System.getProperty("http.agent").orEmpty() }
}
