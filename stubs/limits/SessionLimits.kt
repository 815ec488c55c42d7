// Stand-in for Crashlytics' session settings: the most custom exception events kept.
package limits

class SessionLimits(val maxCustomExceptionEvents: Int)
