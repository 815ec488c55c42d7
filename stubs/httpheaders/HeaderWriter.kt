// Stand-in for the ad SDK's common request headers (an obfuscated HTTP client helper): appends the
// User-Agent and, when given, the app key.
package httpheaders

import http.HeaderBuilder

object HeaderWriter {
    @JvmStatic
    fun appendHeaders(headers: HeaderBuilder, appKey: String?) {
        headers.append("User-Agent", System.getProperty("http.agent").orEmpty())
        if (appKey != null) headers.append("X-App-Key", appKey)
    }
}
