// Stand-in for a program-stream pack header reader: the system clock reference (SCR) at the
// reader's position, in microseconds, without moving the position.
package app.holder

import mediautil.ByteReader

object ScrReader {
    private const val TIME_UNSET = -9223372036854775807L

    @JvmStatic
    fun readScr(buffer: ByteReader): Long {
        if (buffer.bytesLeft() < 9) return TIME_UNSET
        val p = buffer.position
        val b = IntArray(6) { buffer.data[p + it].toInt() and 0xff }
        // '01' marker, then marker bits after each part of the 33-bit SCR base.
        if ((b[0] and 0xc4) != 0x44 || (b[2] and 0x04) != 0x04 || (b[4] and 0x04) != 0x04 || (b[5] and 0x01) != 0x01) {
            return TIME_UNSET
        }
        val scr = (((b[0] and 0x38) shr 3).toLong() shl 30) or
            ((b[0] and 0x03).toLong() shl 28) or
            (b[1].toLong() shl 20) or
            (((b[2] and 0xf8) shr 3).toLong() shl 15) or
            ((b[2] and 0x03).toLong() shl 13) or
            (b[3].toLong() shl 5) or
            ((b[4] and 0xf8) shr 3).toLong()
        return scr * 1000000L / 90000L
    }
}
