/*
 * A plain mutable list of observers, and disposing a kind 0 CacheManager removes one observer from
 * it.
 */
package app.ui.callbacks

/** The observers that DispatchFunction kind 0 registers while its effect is active. */
class EffectHolder {
    @JvmField
    val listeners: MutableList<Observer> = ArrayList()
}
