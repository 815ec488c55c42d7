// Stand-in for ExoPlayer's FilteringManifestParser: parses, then keeps only the listed stream keys.
package filtering

import java.io.InputStream
import parsing.Parser

class FilteringParser(val parser: Parser, val streamKeys: List<*>) : Parser {
    override fun parse(input: InputStream): Any? {
        val result = parser.parse(input)
        // Filters lists only; ExoPlayer returns manifest.copy(streamKeys).
        return if (result is List<*> && streamKeys.isNotEmpty()) result.filter { it in streamKeys } else result
    }
}
