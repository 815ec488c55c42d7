// Stand-in for WorkManager's work spec: the constraints and input of one request.
package app.holder

import androidx.work.Constraints
import androidx.work.Data

class WorkSpecRecord(val workerClassName: String) {
    @JvmField var constraints: Constraints? = null
    @JvmField var input: Data? = null
}
