// Stand-in for a Moloco error under its obfuscated name: a description and a code.
package com.moloco.sdk.internal

class p_2(@JvmField val a: String, @JvmField val b: Int)
