// Stand-in for an ad SDK's callback executor: runs listener notifications on the main thread.
package tasks

import android.os.Handler
import android.os.Looper

object AdExecutor {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun submit(task: Runnable) {
        handler.post(task)
    }
}
