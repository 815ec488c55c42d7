// Stand-in for Compose UI's GraphicsLayerScope: the layer properties a layer block sets.
package graphics

class LayerScope {
    @JvmField var alpha = 1f
}
