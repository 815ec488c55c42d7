// Stand-in for a view's window-insets listener.
package insets

import android.view.View

interface InsetsListener {
    fun onApplyWindowInsets(view: View, applied: InsetsState): InsetsState
}
