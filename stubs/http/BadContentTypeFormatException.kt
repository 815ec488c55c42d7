// Stand-in for an HTTP content type parse failure.
package http

class BadContentTypeFormatException(value: String, kind: Int) : Exception("Bad Content-Type format: $value")
