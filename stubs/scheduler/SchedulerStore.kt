// Stand-in for an event scheduler's store.
package scheduler

class SchedulerStore
