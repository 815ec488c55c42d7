// Stand-in for an event scheduler built from two clocks, a policy, its store and a provider.
package scheduler

import clocks.TickSource
import javax.inject.Provider

class EventScheduler(
    val wallClock: TickSource,
    val uptimeClock: TickSource,
    val policy: SchedulerPolicy,
    val store: SchedulerStore,
    val provider: Provider<*>,
)
