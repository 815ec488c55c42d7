// Stand-in for the Moloco SDK's success result under its obfuscated name (a the value).
package com.moloco.sdk.internal

data class b0_2(@JvmField val a: Any?) : c0_2()
