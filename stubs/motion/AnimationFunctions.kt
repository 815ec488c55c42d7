// Stand-in for Compose animation's Transition.animateFloat: a remembered animation state; with no
// frame clock here each pass lands on its target at once.
package motion

import runtime.Composer
import runtime.Slots

object AnimationFunctions {
    @JvmStatic
    fun createAnimation(
        transition: TransitionState,
        initialValue: Float,
        targetValue: Float,
        spec: AnimationSpec,
        converter: (Float) -> FloatArray,
        label: String,
        composer: Composer
    ): AnimationValue {
        val remembered = composer.rememberedValue()
        val animation = if (remembered === Slots.EMPTY) AnimationValue(initialValue).also(composer::updateRememberedValue)
            else remembered as AnimationValue
        animation.value = targetValue
        return animation
    }
}
