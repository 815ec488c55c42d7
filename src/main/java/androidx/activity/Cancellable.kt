/*
 * A single method undoes a registration, such as an added back callback.
 */
package androidx.activity

/**
 * A registration that can be undone.
 */
interface Cancellable {
    fun cancel()
}
