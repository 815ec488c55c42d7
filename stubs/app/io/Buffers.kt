// Stand-in for a buffering helper: a buffered text writer over a sink.
package app.io

import java.io.OutputStream
import java.io.Writer

object Buffers {
    @JvmStatic
    fun buffer(sink: OutputStream): Writer = sink.bufferedWriter()
}
