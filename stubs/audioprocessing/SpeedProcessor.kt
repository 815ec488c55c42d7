// Stand-in for a media player's speed and pitch processor.
package audioprocessing

import java.nio.ByteBuffer
import java.nio.ShortBuffer

class SpeedProcessor : AudioStage {
    @JvmField var speed = 1.0f
    @JvmField var pitch = 1.0f
    @JvmField var pendingInputFormat = PcmFormat.NOT_SET
    @JvmField var pendingOutputFormat = PcmFormat.NOT_SET
    @JvmField var inputFormat = PcmFormat.NOT_SET
    @JvmField var outputFormat = PcmFormat.NOT_SET
    @JvmField var buffer: ByteBuffer = AudioStage.EMPTY_BUFFER
    @JvmField var shortBuffer: ShortBuffer = AudioStage.EMPTY_BUFFER.asShortBuffer()
    @JvmField var outputBuffer: ByteBuffer = AudioStage.EMPTY_BUFFER
    @JvmField var pendingOutputSampleRate = -1
}
