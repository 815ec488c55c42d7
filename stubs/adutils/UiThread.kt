// Stand-in for an ad SDK's main-thread poster.
package adutils

import android.os.Handler
import android.os.Looper

object UiThread {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }
}
