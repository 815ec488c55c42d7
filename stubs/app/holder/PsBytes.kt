// Stand-in for a program-stream byte helper: the big-endian int at a position.
package app.holder

object PsBytes {
    @JvmStatic
    fun peekInt(position: Int, data: ByteArray): Int =
        ((data[position].toInt() and 0xff) shl 24) or
            ((data[position + 1].toInt() and 0xff) shl 16) or
            ((data[position + 2].toInt() and 0xff) shl 8) or
            (data[position + 3].toInt() and 0xff)
}
