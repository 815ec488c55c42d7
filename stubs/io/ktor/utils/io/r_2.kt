// Stand-in for a ktor byte read channel under its obfuscated name: the bytes it holds.
package io.ktor.utils.io

class r_2(@JvmField val data: ByteArray)
