// Stand-in for ExoPlayer's AudioCapabilities (a media player's audio capabilities): the encodings
// and channel count a sink takes.
package audio

class AudioCaps(@JvmField val encodings: IntArray?, @JvmField val maxChannelCount: Int) {
    companion object {
        @JvmField
        val DEFAULT = AudioCaps(intArrayOf(2), 8)

        @JvmField
        val EXTERNAL_SURROUND = AudioCaps(intArrayOf(2, 5, 6), 10)
    }
}
