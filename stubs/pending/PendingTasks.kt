// Stand-in for a set of pending task completion sources and their lock.
package pending

import com.google.android.gms.tasks.TaskCompletionSource

class PendingTasks {
    @JvmField val lock = Any()
    @JvmField val sources = HashSet<TaskCompletionSource<*>>()
}
