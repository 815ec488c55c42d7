// Stand-in for one value of an HTTP header and its parameters.
package http

data class HeaderValue(val value: String, val params: List<HeaderValueParam>)
