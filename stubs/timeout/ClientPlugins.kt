// Stand-in for the HTTP client's timeout and retry plugins and its user-agent configuration (an
// obfuscated HTTP client library).
package timeout

/** A plugin of the HTTP client, known by its name. */
class ClientPlugin(val name: String)

object TimeoutPlugin {
    val plugin = ClientPlugin("HttpTimeout")
}

object RetryPlugin {
    val plugin = ClientPlugin("HttpRequestRetry")
}

/** The User-Agent header the client sends. */
class UserAgentConfig {
    var agent: String = ""
}
