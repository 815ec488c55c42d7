// Stand-in for ExoPlayer's AudioProcessor.AudioFormat.
package audio

class AudioFormatSpec(val sampleRate: Int, val channelCount: Int, val encoding: Int) {
    companion object {
        @JvmField
        val NOT_SET = AudioFormatSpec(-1, -1, -1)
    }
}
