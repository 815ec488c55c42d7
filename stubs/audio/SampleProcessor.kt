// Stand-in for ExoPlayer's AudioProcessor.
package audio

import java.nio.ByteBuffer
import java.nio.ByteOrder

open class SampleProcessor {
    companion object {
        @JvmField
        val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
    }
}
