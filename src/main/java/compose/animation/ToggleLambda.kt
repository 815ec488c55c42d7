/*
 * Keeps the arguments of one of two composable calls on `content` so the composer can repeat it.
 * The first constructor sets variant 1 and keeps typed `Boolean` flags and a `ClickHandler` for
 * `renderToggleButton`. The second sets variant 0 and keeps an `Int` weight and a `Function0` for
 * `renderWithCallback`. `invoke` casts the shared fields back to those types, so the values must
 * come from the matching constructor. In both variants it ignores the second argument.
 */
package compose.animation

import input.ClickHandler

import runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ToggleLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    // 0: restarts the callback variant of [content]; 1: restarts the toggle button.
    @JvmField
    val variant: Int
    @JvmField
    val content: EffectHolder
    @JvmField
    val checked: Any?
    @JvmField
    val enabled: Any?
    @JvmField
    val title: Any?
    @JvmField
    val subtitle: Any?
    @JvmField
    val selected: Any?
    @JvmField
    val weight: Comparable<*>?
    @JvmField
    val onClick: Any?
    @JvmField
    val changedFlags: Int

    constructor(
        content: EffectHolder,
        checked: Boolean?,
        enabled: Boolean?,
        title: Any?,
        subtitle: Any?,
        selected: Boolean?,
        weight: Comparable<*>?,
        onClick: ClickHandler?,
        changedFlags: Int
    ) : super(2) {
        variant = 1
        this.content = content
        this.checked = checked
        this.enabled = enabled
        this.title = title
        this.subtitle = subtitle
        this.selected = selected
        this.weight = weight
        this.onClick = onClick
        this.changedFlags = changedFlags
    }

    constructor(
        content: EffectHolder,
        title: Any?,
        subtitle: Any?,
        weight: Int?,
        checked: Any?,
        enabled: Any?,
        onClick: Function0<*>?,
        selected: Any?,
        changedFlags: Int
    ) : super(2) {
        variant = 0
        this.content = content
        this.title = title
        this.subtitle = subtitle
        this.weight = weight
        this.checked = checked
        this.enabled = enabled
        this.onClick = onClick
        this.selected = selected
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // A `null` in any cast field passes through as `null`, because every cast here
                // targets a nullable type.
                content.renderWithCallback(
                    title,
                    subtitle,
                    weight as Int?,
                    checked,
                    enabled,
                    onClick as Function0<*>?,
                    selected,
                    composer,
                    changedFlags or 0x1
                )
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // `weight` is passed as the stored `Comparable` without a cast, while the other
                // typed fields are cast back.
                content.renderToggleButton(
                    checked as Boolean?,
                    enabled as Boolean?,
                    title,
                    subtitle,
                    selected as Boolean?,
                    weight,
                    onClick as ClickHandler?,
                    composer,
                    changedFlags or 0x1
                )
                return Unit
            }
        }
    }
}
