// Stand-in for an ad SDK's response parser: reads a result from an open connection.
package app.links

import java.net.HttpURLConnection

fun interface ResponseParser {
    fun parse(conn: HttpURLConnection): Any?
}
