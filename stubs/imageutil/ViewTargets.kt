// Stand-in for an image loader's per-view request manager lookup.
package imageutil

import android.view.View
import java.util.WeakHashMap

object ViewTargets {
    private val managers = WeakHashMap<View, RequestManager>()

    @JvmStatic
    fun requestManager(view: View): RequestManager = synchronized(managers) {
        managers.getOrPut(view) { RequestManager() }
    }
}
