/*
 * Lambda of any arity whose invoke returns null; INSTANCE has arity zero.
 */
package app.compose

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke() = null
    companion object { @JvmField val INSTANCE = NullLambda(0) }
}
