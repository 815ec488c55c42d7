// Stand-in for the Moloco SDK's failure result under its obfuscated name (a the error).
package com.moloco.sdk.internal

data class a0_2(@JvmField val a: Any?) : c0_2()
