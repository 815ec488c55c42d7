// Stand-in for an HTTP header parser's helpers: trimmed substrings and parameter lists.
package headers

import http.HeaderValueParam

object HeaderParsing {
    @JvmStatic
    fun subtrim(start: Int, end: Int, text: String): String = text.substring(start, end).trim()

    /** Adds the parameter named by text[start, end) unless the name is blank. */
    @JvmStatic
    fun addParameter(parameters: Lazy<MutableList<HeaderValueParam>>, text: String, start: Int, end: Int, value: String) {
        val name = subtrim(start, end, text)
        if (name.isEmpty()) return
        parameters.value.add(HeaderValueParam(name, value))
    }
}
