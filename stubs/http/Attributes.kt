// Stand-in for an HTTP client's request attributes: a map of attribute keys to values.
package http

class Attributes {
    private val values = HashMap<AttributeKey, Any?>()

    fun put(key: AttributeKey, value: Any?) {
        values[key] = value
    }

    fun getOrNull(key: AttributeKey): Any? = values[key]
}
