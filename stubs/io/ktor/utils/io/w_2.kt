// Stand-in for a ktor writer scope under its obfuscated name: a holds the stream written to.
package io.ktor.utils.io

import java.io.OutputStream

class w_2(@JvmField val a: OutputStream)
