// Stand-in for the Moloco failure result under its obfuscated name (a the error).
package com.moloco.sdk.internal

class a0_2(@JvmField val a: Any?) : c0_2()
