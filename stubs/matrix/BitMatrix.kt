// Stand-in for a barcode bit matrix: width by height bits.
package matrix

/**
 * Zero or negative sizes pass here; the barcode BitMatrix throws.
 */
class BitMatrix(val width: Int, val height: Int) {
    private val bits = BooleanArray(width * height)

    operator fun get(x: Int, y: Int): Boolean = bits[y * width + x]

    fun setRegion(left: Int, top: Int, regionWidth: Int, regionHeight: Int) {
        require(top >= 0 && left >= 0 && regionWidth >= 1 && regionHeight >= 1)
        require(left + regionWidth <= width && top + regionHeight <= height) { "The region must fit inside the matrix" }
        for (y in top until top + regionHeight) {
            for (x in left until left + regionWidth) bits[y * width + x] = true
        }
    }
}
