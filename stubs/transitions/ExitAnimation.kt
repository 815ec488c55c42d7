// Stand-in for Compose animation's ExitTransition: the spec the content leaves with.
package transitions

import motion.AnimationSpec

data class ExitAnimation(val spec: AnimationSpec)
