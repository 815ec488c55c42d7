// Stand-in for Compose animation's AnimationSpec (a tween): its length in milliseconds.
package motion

data class AnimationSpec(val durationMillis: Int)
