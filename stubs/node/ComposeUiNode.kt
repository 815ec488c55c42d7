// Stand-in for Compose UI's layout node: what the node setters give it.
package node

class ComposeUiNode {
    var measurePolicy: Any? = null
    var density: Any? = null
    var layoutDirection: Any? = null
    var modifier: Any? = null
}
