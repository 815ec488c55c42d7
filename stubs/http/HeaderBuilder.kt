// Stand-in for the HTTP client's request-header builder (an obfuscated HTTP client library).
package http

class HeaderBuilder {
    val headers: MutableMap<String, MutableList<String>> = linkedMapOf()

    fun append(name: String, value: String) {
        headers.getOrPut(name) { mutableListOf() }.add(value)
    }
}
