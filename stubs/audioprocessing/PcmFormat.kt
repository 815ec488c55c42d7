// Stand-in for a media player's PCM audio format.
package audioprocessing

class PcmFormat(val sampleRate: Int, val channelCount: Int, val encoding: Int) {
    companion object {
        @JvmField val NOT_SET = PcmFormat(-1, -1, -1)
    }
}
