/*
 * Supplies objects on demand: arity picks a new PathMeasure wrapper (0), Unit (1), a new
 * GroupComponent (2) or a new PathComponent (any other value).
 */
package app.functions

import android.graphics.PathMeasure
import graphics.AndroidPathMeasure

class SupplierCallback(functionArity: Int, val arity: Int) : () -> Any? {
    override fun invoke(): Any {
        return when (arity) {
            0 -> return AndroidPathMeasure(PathMeasure())
            1 -> return Unit
            2 -> return GroupComponent()
            else -> return PathComponent()
        }
    }

    /**
     * Shared instances, one per named result kind; each call still builds a new object.
     */
    companion object {
        val pathMeasureFactory = SupplierCallback(0, 0)
        val unitFactory = SupplierCallback(0, 1)
        val objectFactory = SupplierCallback(0, 2)
    }
}
