// Stand-in for an HTTP content type: type, subtype and parameters.
package http

data class ContentType(val contentType: String, val contentSubtype: String, val parameters: List<HeaderValueParam> = emptyList()) {
    companion object {
        @JvmField val ANY = ContentType("*", "*")
    }
}
