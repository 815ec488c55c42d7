// Stand-in for the compose runtime's restart scope: the block that recomposes a group.
package runtime

class RestartScope {
    var block: Any? = null
}
