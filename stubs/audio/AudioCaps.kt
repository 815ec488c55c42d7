// Stand-in for a media player's audio capabilities.
package audio

class AudioCaps(val encodings: IntArray, val maxChannelCount: Int) {
    companion object {
        @JvmField val DEFAULT = AudioCaps(intArrayOf(2), 8)
    }
}
