// Stand-in for Compose animation's layer lambda: kind 0 sets the layer's alpha to the animation's value.
package transitions

import graphics.LayerScope
import motion.AnimationValue

class StateLayerBlock(@JvmField val animation: AnimationValue, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LayerScope).alpha = animation.value
    }
}
