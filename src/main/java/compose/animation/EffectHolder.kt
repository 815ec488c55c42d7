/*
 * Wraps one content lambda behind six entry points. Each entry point opens a replaceable group
 * with its own fixed key, passes its arguments to the lambda as a list and closes the group. The
 * lambda receives the same composer and changed value, so it must read the list by the positions
 * each entry point uses.
 */
package compose.animation

import input.ClickHandler

import runtime.Composer

import kotlin.jvm.functions.Function0

/**
 * A composable content body and the composables the restart lambdas call again: each render
 * opens a group, hands its arguments to [body] and closes the group.
 */
class EffectHolder(private val body: (args: List<Any?>, composer: Composer, changed: Int) -> Unit) {

    /**
     * Keys run from 0 for invoke to 5 for renderToggleButton. end(false) closes the group opened
     * just before body runs.
     */
    private fun render(key: Int, args: List<Any?>, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(key)
        body(args, composer, changed)
        composer.end(false)
    }

    fun invoke(state: Any?, composer: Composer, changed: Int) = render(0, listOf(state), composer, changed)

    fun renderAnimationSetup(transition: Any?, animationState: Any?, spec: Any?, onChange: Any?, composer: Composer, changed: Int) =
        render(1, listOf(transition, animationState, spec, onChange), composer, changed)

    fun renderComposableInvoke(state: Any?, value: Any?, key: Any?, modifier: Any?, onChange: Any?, composer: Composer, changed: Int) =
        render(2, listOf(state, value, key, modifier, onChange), composer, changed)

    fun renderFloatAnimation(state: Any?, transition: Any?, spec: Any?, composer: Composer, changed: Int) =
        render(3, listOf(state, transition, spec), composer, changed)

    fun renderWithCallback(
        title: Any?, subtitle: Any?, weight: Int?, checked: Any?, enabled: Any?, onClick: Function0<*>?, selected: Any?,
        composer: Composer, changed: Int
    ) = render(4, listOf(title, subtitle, weight, checked, enabled, onClick, selected), composer, changed)

    /**
     * Arguments are listed in parameter order, so checked is at index 0 and onClick at index 6.
     */
    fun renderToggleButton(
        checked: Boolean?, enabled: Boolean?, title: Any?, subtitle: Any?, selected: Boolean?, weight: Comparable<*>?,
        onClick: ClickHandler?, composer: Composer, changed: Int
    ) = render(5, listOf(checked, enabled, title, subtitle, selected, weight, onClick), composer, changed)
}
