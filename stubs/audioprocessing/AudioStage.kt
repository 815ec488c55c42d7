// Stand-in for a media player's audio processor.
package audioprocessing

import java.nio.ByteBuffer
import java.nio.ByteOrder

interface AudioStage {
    companion object {
        @JvmField val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
    }
}
