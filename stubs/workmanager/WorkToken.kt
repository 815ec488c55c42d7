// Stand-in for WorkManager's StartStopToken: one per work id.
package workmanager

import app.holder.WorkKey

class WorkToken(val id: WorkKey)
