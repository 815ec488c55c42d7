// Stand-in for WorkManager's WorkRequest: a spec and its backoff.
package workrequest

import androidx.work.BackoffPolicy
import app.holder.WorkSpecRecord

class WorkRequest(val spec: WorkSpecRecord, val backoffPolicy: BackoffPolicy)
