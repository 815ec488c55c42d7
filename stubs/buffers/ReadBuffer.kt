// Stand-in for an I/O buffer over a ByteBuffer with read and write positions.
package buffers

import java.io.EOFException
import java.nio.ByteBuffer

class ReadBuffer(@JvmField val memory: ByteBuffer) {
    @JvmField var readPosition = 0
    @JvmField var writePosition = memory.limit()

    fun discardExact(count: Int) {
        if (writePosition - readPosition < count) throw EOFException("Unable to discard $count bytes")
        readPosition += count
    }
}
