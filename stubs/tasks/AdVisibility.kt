// Stand-in for an ad SDK's view helper: release takes a view out of its parent.
package tasks

import android.view.View
import android.view.ViewGroup

object AdVisibility {
    @JvmStatic
    fun release(view: View) {
        (view.parent as ViewGroup?)?.removeView(view)
    }
}
