/*
 * Keeps the arguments of one composable call so the composer can repeat that call when it restarts
 * the scope. Both constructors fill the same fields, and `variant` picks the target in `invoke`: a
 * method on `content`, `Visibility.animated`, or `b_2.c`. `invoke` takes the `Composer` from its
 * first argument and ignores the second. Each branch casts the stored untyped fields back to the
 * types its target expects, so the values must match the variant they were built for.
 */
package compose.animation

import android.support.v4.media.session.b_2

import motion.AnimationSpec
import motion.TransitionState

import runtime.Composer

import transitions.EnterAnimation
import transitions.ExitAnimation

import ui.ChangeRecord

import visibility.Visibility

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class AnimationSetupLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    // 0: restarts [content] with the stored arguments; 1 and 2: restart the transition composables.
    @JvmField
    val variant: Int
    @JvmField
    val content: EffectHolder
    @JvmField
    val transition: Any?
    @JvmField
    val animationState: Any?
    @JvmField
    val spec: Any?
    @JvmField
    val onChange: Any?
    @JvmField
    val changedFlags: Int

    constructor(
        content: EffectHolder,
        transition: Any?,
        animationState: Any?,
        spec: Any?,
        onChange: Any?,
        changedFlags: Int
    ) : super(2) {
        variant = 0
        this.content = content
        this.transition = transition
        this.animationState = animationState
        this.spec = spec
        this.onChange = onChange
        this.changedFlags = changedFlags
    }

    constructor(
        transition: TransitionState,
        animationState: ChangeRecord,
        spec: Any?,
        onChange: Any?,
        content: EffectHolder,
        changedFlags: Int,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.transition = transition
        this.animationState = animationState
        this.spec = spec
        this.onChange = onChange
        this.content = content
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // `changedFlags or 0x1` sets bit 0 of the stored flags for this call only, e.g. a
                // stored 6 is passed as 7; the field itself stays unchanged.
                content.renderAnimationSetup(transition, animationState, spec, onChange, composer, changedFlags or 0x1)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                Visibility.animated(
                    transition as TransitionState,
                    animationState as ChangeRecord,
                    spec as EnterAnimation,
                    onChange as ExitAnimation,
                    content,
                    composer,
                    changedFlags or 0x1
                )
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                b_2.c(
                    transition as TransitionState,
                    animationState as ChangeRecord,
                    spec as AnimationSpec,
                    onChange as Function1<*, *>,
                    content,
                    composer,
                    changedFlags or 0x1
                )
                return Unit
            }
        }
    }
}
