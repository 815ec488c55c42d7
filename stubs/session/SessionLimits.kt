// Stand-in for Crashlytics' session settings: the most custom exception events kept.
package session

class SessionLimits(@JvmField val maxCustomExceptionEvents: Int)
