package app.ads

/**
 * The one error type of the ad display and loading code: a message, shown as it is.
 */
class AdError2(val message: String) {
    override fun toString(): String = message
}
