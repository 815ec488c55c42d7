// Stand-in for Compose runtime's Updater.set: applies a value to the current node when it changed.
package runtime

object NodeUpdater {
    @JvmStatic
    fun <N, V> set(composer: Composer, value: V, setter: Function2<N, V, Unit>) {
        @Suppress("UNCHECKED_CAST")
        if (composer.changed(value)) setter.invoke(composer.currentNode as N, value)
    }
}
