// Stand-in for Compose animation's EnterTransition: the spec the content comes in with.
package transitions

import motion.AnimationSpec

data class EnterAnimation(val spec: AnimationSpec)
