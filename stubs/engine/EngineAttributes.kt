// Stand-in for an HTTP client engine's attribute keys.
package engine

import http.AttributeKey

object EngineAttributes {
    @JvmField val CAPABILITIES = AttributeKey("EngineCapabilities")
}
