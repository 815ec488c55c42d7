/*
 * Supplies an empty migration list for any Context; the shared Default has arity 1, matching its
 * single parameter.
 */
package app.datastore

import android.content.Context
import kotlin.jvm.internal.Lambda

class EmptyMigrationsProducer(arity: Int) : Lambda<List<Any?>>(arity), (Context) -> List<Any?> {
    override fun invoke(
        it: Context,
    ): List<Any?> {
        return emptyList()
    }

    companion object {
        @JvmField
        val Default = EmptyMigrationsProducer(1)
    }
}
