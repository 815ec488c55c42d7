// Stand-in for an HTTP client's request data: its URL and attributes.
package http

class RequestData(val url: RequestUrl) {
    val attributes = Attributes()
}
