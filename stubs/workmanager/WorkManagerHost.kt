// Stand-in for WorkManager: keeps the requests enqueued (no worker runs here).
package workmanager

import android.content.Context
import workrequest.WorkRequest

class WorkManagerHost private constructor() {
    val enqueued = ArrayList<WorkRequest>()

    fun enqueue(request: WorkRequest) {
        enqueued.add(request)
    }

    companion object {
        private val instance = WorkManagerHost()

        @JvmStatic
        fun getInstance(context: Context): WorkManagerHost = instance
    }
}
