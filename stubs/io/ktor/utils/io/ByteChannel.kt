// Stand-in for ktor's ByteChannel (its real name is obfuscated): M writes what fits, P and O write
// the rest (never suspending here), d closes it with an error.
package io.ktor.utils.io

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation

class ByteChannel {
    @JvmField val written = ByteArrayOutputStream()
    @JvmField var closedWith: Throwable? = null

    fun M(buffer: ByteBuffer) {
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        written.write(bytes)
    }
    fun P(buffer: ByteBuffer, completion: Continuation<*>): Any? { M(buffer); return Unit }
    fun O(bytes: ByteArray, length: Int, completion: Continuation<*>): Any? { written.write(bytes, 0, length); return Unit }
    fun d(cause: Throwable?) { closedWith = cause }
}
