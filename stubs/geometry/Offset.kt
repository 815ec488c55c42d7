// Stand-in for compose's Offset: two floats packed in a long (x high, y low).
package geometry

class Offset(@JvmField val packedValue: Long) {
    fun packed(): Long = packedValue

    companion object {
        @JvmStatic
        fun xOf(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        @JvmStatic
        fun yOf(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        @JvmStatic
        fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        /** The sum of two packed offsets. */
        @JvmStatic
        fun combine(a: Long, b: Long): Long = pack(xOf(a) + xOf(b), yOf(a) + yOf(b))
    }
}
