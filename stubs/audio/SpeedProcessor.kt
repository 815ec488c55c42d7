// Stand-in for ExoPlayer's SonicAudioProcessor: its speed, pitch, formats and buffers.
package audio

import java.nio.ByteBuffer
import java.nio.ShortBuffer

class SpeedProcessor : SampleProcessor() {
    @JvmField var speed = 1f
    @JvmField var pitch = 1f
    @JvmField var pendingInputFormat = AudioFormatSpec.NOT_SET
    @JvmField var pendingOutputFormat = AudioFormatSpec.NOT_SET
    @JvmField var inputFormat = AudioFormatSpec.NOT_SET
    @JvmField var outputFormat = AudioFormatSpec.NOT_SET
    /**
     * Null here; SonicAudioProcessor starts both buffers from EMPTY_BUFFER.
     */
    @JvmField var buffer: ByteBuffer? = null
    @JvmField var shortBuffer: ShortBuffer? = null
    @JvmField var outputBuffer: ByteBuffer = EMPTY_BUFFER
    @JvmField var outputSampleRate = -1
}
