// Stand-in for the HTTP client's configuration (an obfuscated HTTP client library): the plugins
// installed, each with its configuration block.
package client

class ClientConfig {
    val plugins: MutableMap<Any, (Any) -> Unit> = linkedMapOf()

    /**
     * A second install replaces the earlier block, unlike Ktor, which runs the earlier block and
     * then the new one.
     */
    fun install(plugin: Any, configure: (Any) -> Unit) {
        plugins[plugin] = configure
    }
}

object ConfigBlocks {
    /** Leaves a plugin's defaults as they are. */
    val defaultBlock: (Any) -> Unit = {}
}
