/*
 * Keeps the arguments of one `renderComposableInvoke` call so the composer can repeat it. `invoke`
 * takes the `Composer` from its first argument, ignores the second, and passes the stored flags
 * with bit 0 set.
 */
package compose.animation

import runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Restarts [content] with the stored arguments.
class ComposableInvokeLambda(
    @JvmField val content: EffectHolder,
    @JvmField val state: Any?,
    @JvmField val value: Any?,
    @JvmField val key: Any?,
    @JvmField val modifier: Any?,
    @JvmField val onChange: Any?,
    @JvmField val changedFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A first argument that is not a `Composer` throws `ClassCastException`.
        val composer = p1 as Composer
        content.renderComposableInvoke(
            state,
            value,
            key,
            modifier,
            onChange,
            composer,
            changedFlags or 0x1
        )
        return Unit
    }
}
