/*
 * Singleton zero-argument function object that returns false on every call.
 */
package app.constant

object AlwaysFalse : () -> Boolean {

    override fun invoke(): Boolean {
        return false
    }
}
