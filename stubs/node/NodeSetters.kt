// Stand-in for Compose UI's ComposeUiNode companion: the node factory and its setters.
package node

object NodeSetters {
    @JvmField val factory: () -> ComposeUiNode = { ComposeUiNode() }
    @JvmField val setMeasurePolicy: (ComposeUiNode, Any?) -> Unit = { node, value -> node.measurePolicy = value }
    @JvmField val setDensity: (ComposeUiNode, Any?) -> Unit = { node, value -> node.density = value }
    @JvmField val setLayoutDirection: (ComposeUiNode, Any?) -> Unit = { node, value -> node.layoutDirection = value }
    @JvmField val setModifier: (ComposeUiNode, Any?) -> Unit = { node, value -> node.modifier = value }
}
