// Stand-in for a sink that discards everything written to it.
package app.sink

import java.io.OutputStream

class NullSink : OutputStream() {
    override fun write(b: Int) {}
}
