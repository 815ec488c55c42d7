// Stand-in for an HTTP client's typed attribute key.
package http

class AttributeKey(val name: String)
