// Stand-in for a Moloco ILRD source's failed state under its obfuscated name (a the reason).
package com.moloco.sdk.internal.ilrd

class r_2(@JvmField val a: String)
