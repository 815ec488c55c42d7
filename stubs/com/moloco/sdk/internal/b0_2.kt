// Stand-in for the Moloco success result under its obfuscated name (a the value).
package com.moloco.sdk.internal

class b0_2(@JvmField val a: Any?) : c0_2()
