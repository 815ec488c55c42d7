// Stand-in for an event scheduler's backoff policy.
package scheduler

class SchedulerPolicy(val delayMs: Long, val maxDelayMs: Long) {
    companion object {
        @JvmField val DEFAULT = SchedulerPolicy(30000L, 86400000L)
    }
}
