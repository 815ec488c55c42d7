/*
 * Lets callers ask any ad timer how many milliseconds remain.
 */
package ads.display

/**
 * A timer of the ad display: how long until it fires.
 */
interface AdTimer {
    fun getDelay(): Long
}
