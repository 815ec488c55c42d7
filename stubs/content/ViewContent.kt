// Stand-in for view content that builds a view.
package content

import android.view.View

fun interface ViewContent {
    fun build(): View?
}
