/*
 * Composable two-argument lambda that ignores both arguments and forwards its captured enabled
 * flag and action to s4.e_2.a with 1.
 */
package app.compose

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class BooleanActionLambda(
    @JvmField val enabled: Boolean,
    @JvmField val action: Function0<*>,
    flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(builder: Composer, value: Int) {
        s4.e_2.a(enabled, action, builder, 1)
    }
}
