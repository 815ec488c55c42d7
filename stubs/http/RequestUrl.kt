// Stand-in for an HTTP client's URL builder.
package http

class RequestUrl(var text: String) {
    /** Puts the default scheme in front of a URL that has none. */
    fun prepare() {
        if (!text.contains("://")) text = "http://$text"
    }

    override fun toString(): String = text
}
