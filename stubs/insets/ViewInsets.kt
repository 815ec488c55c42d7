// Stand-in for a view's insets helpers: a view's own listener is applied, else the insets pass
// through unchanged.
package insets

import android.view.View

object ViewInsets {
    private val listeners = java.util.WeakHashMap<View, InsetsListener>()

    @JvmStatic
    fun setListener(view: View, listener: InsetsListener?) {
        listeners[view] = listener
    }

    /** The view's own handling of the insets. */
    @JvmStatic
    fun apply(view: View, insets: InsetsState): InsetsState = insets

    /** Hands the insets to a child: its listener if it has one. */
    @JvmStatic
    fun dispatch(view: View, insets: InsetsState): InsetsState =
        listeners[view]?.onApplyWindowInsets(view, insets) ?: insets
}
