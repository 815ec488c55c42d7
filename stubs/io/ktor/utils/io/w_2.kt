// Stand-in for ktor's WriterScope under its obfuscated name: a is the channel written to.
package io.ktor.utils.io

class w_2(@JvmField val a: ByteChannel)
