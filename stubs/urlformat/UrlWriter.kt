// Stand-in for an HTTP client's URL formatter.
package urlformat

import http.RequestUrl

object UrlWriter {
    @JvmStatic
    fun appendTo(url: RequestUrl, out: StringBuilder) {
        out.append(url.text)
    }
}
