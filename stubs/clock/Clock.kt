// Stand-in for Crashlytics' clock.
package clock

fun interface Clock {
    fun currentTimeMillis(): Long
}
