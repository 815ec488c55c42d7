// Stand-in for a report manager's executor: runs a task now and answers a completed Task.
package reports

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class TaskExecutor {
    fun submit(task: Runnable): Task<Void> {
        val source = TaskCompletionSource<Void>()
        try {
            task.run()
            source.setResult(null)
        } catch (e: Exception) {
            source.setException(e)
        }
        return source.task
    }
}
