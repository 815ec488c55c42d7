// Stand-in for WorkManager's work generational id: the work spec it belongs to.
package app.holder

data class WorkKey(val workSpecId: String, val generation: Int = 0)
