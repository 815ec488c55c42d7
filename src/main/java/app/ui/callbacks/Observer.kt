/*
 * A functional interface with a single method, so a Kotlin lambda can serve as an observer.
 */
package app.ui.callbacks

/** An observer registered on an EffectHolder. */
fun interface Observer {
    fun onChanged(value: Any?)
}
