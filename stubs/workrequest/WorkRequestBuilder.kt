// Stand-in for WorkManager's OneTimeWorkRequest.Builder.
package workrequest

import androidx.work.BackoffPolicy
import app.holder.WorkSpecRecord

class WorkRequestBuilder(workerClass: Class<*>) {
    @JvmField val spec: Any = WorkSpecRecord(workerClass.name)
    @JvmField var backoffPolicy = BackoffPolicy.EXPONENTIAL

    fun setBackoffPolicy(policy: BackoffPolicy): WorkRequestBuilder {
        backoffPolicy = policy
        return this
    }

    fun build(): WorkRequest = WorkRequest(spec as WorkSpecRecord, backoffPolicy)
}
