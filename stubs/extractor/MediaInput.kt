// Stand-in for a media extractor's input: a byte array read from a position.
package extractor

class MediaInput(private val bytes: ByteArray, @JvmField var position: Long = 0L) {
    @JvmField val length: Long = bytes.size.toLong()

    fun peekFully(target: ByteArray, offset: Int, length: Int) {
        System.arraycopy(bytes, position.toInt(), target, offset, length)
    }
}
