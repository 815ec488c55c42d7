// Stand-in for Compose animation's transitionSpec lambda: kind 6 gives the same spec for every segment.
package callbacks

import motion.AnimationSpec

class SpecProvider(@JvmField val spec: AnimationSpec, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(segment: Any?, composer: Any?, changed: Any?): Any? = spec
}
