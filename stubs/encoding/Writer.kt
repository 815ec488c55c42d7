// Stand-in for a barcode writer interface.
package encoding

import java.util.EnumMap
import matrix.BitMatrix

interface Writer {
    fun encode(contents: String, format: Int, hints: EnumMap<EncodeHintType, *>): BitMatrix
}
