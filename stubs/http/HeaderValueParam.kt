// Stand-in for an HTTP header value's parameter.
package http

data class HeaderValueParam(val name: String, val value: String)
