// Stand-in for a view host's callback: told when a view was shown.
package hosting

import android.view.View

fun interface HostCallback {
    fun onShown(view: View)
}
