// Stand-in for ExoPlayer's list of surround encodings (AudioFormat encoding constants).
package audio

object SurroundEncodings {
    @JvmStatic
    fun all(): IntArray = intArrayOf(2, 5, 6, 7, 8, 14, 17, 18, 30)
}
