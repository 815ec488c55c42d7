// Stand-in for ExoPlayer's ParsingLoadable.Parser.
package parsing

import java.io.InputStream

fun interface Parser {
    /**
     * Gets only the stream; ExoPlayer's Parser.parse also gets the Uri.
     */
    fun parse(input: InputStream): Any?
}
