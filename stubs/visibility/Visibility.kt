// Stand-in for Compose animation's Transition.AnimatedVisibility: composes the content while the
// transition is, or is going to be, visible (true).
package visibility

import compose.animation.EffectHolder
import motion.TransitionState
import runtime.Composer
import transitions.EnterAnimation
import transitions.ExitAnimation
import ui.ChangeRecord

object Visibility {
    /**
     * Modifier, enter and exit are ignored, so content appears without animation. Compose's
     * AnimatedVisibility instead animates content in and out.
     */
    @JvmStatic
    fun animated(
        transition: TransitionState,
        modifier: ChangeRecord,
        enter: EnterAnimation,
        exit: ExitAnimation,
        content: EffectHolder,
        composer: Composer,
        changed: Int
    ) {
        composer.startReplaceableGroup(1)
        if (transition.currentValue() == true || transition.targetValueState.value == true) {
            content.invoke(transition, composer, changed shr 9 and 0x70)
        }
        composer.end(false)
    }
}
