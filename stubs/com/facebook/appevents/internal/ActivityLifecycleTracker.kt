// Stand-in for the Facebook SDK's activity lifecycle tracker: current session, foreground count,
// app id and the pending deactivation future.
package com.facebook.appevents.internal

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger

object ActivityLifecycleTracker {
    private var currentSession: SessionInfo? = null
    private val foregroundActivityCount = AtomicInteger(0)
    private var appId: String? = null
    private val currentFutureLock = Any()
    private var currentFuture: ScheduledFuture<*>? = null

    fun `access$getCurrentSession$p`(t: ActivityLifecycleTracker) = t.currentSession
    fun `access$setCurrentSession$p`(t: ActivityLifecycleTracker, s: SessionInfo?) { t.currentSession = s }
    fun `access$getForegroundActivityCount$p`(t: ActivityLifecycleTracker) = t.foregroundActivityCount
    fun `access$getAppId$p`(t: ActivityLifecycleTracker) = t.appId
    fun `access$getCurrentFutureLock$p`(t: ActivityLifecycleTracker) = t.currentFutureLock
    fun `access$setCurrentFuture$p`(t: ActivityLifecycleTracker, f: ScheduledFuture<*>?) { t.currentFuture = f }
}
