// Stand-in for the ad SDK's common request headers (an obfuscated HTTP client helper): appends the
// User-Agent and, when given, the OS version.
package httpheaders

import http.HeaderBuilder

object HeaderWriter {
    @JvmStatic
    fun appendHeaders(headers: HeaderBuilder, osVersion: String?) {
        headers.append("User-Agent", System.getProperty("http.agent").orEmpty())
        if (osVersion != null) headers.append("X-OS-Version", osVersion)
    }
}
