// Stand-in for compose's ComposableLambda: a remembered composable block called with a composer.
package composable

import runtime.Composer

class ComposableLambda(@JvmField val key: Int, @JvmField val block: Any?) {
    /**
     * Calls block directly, unlike Compose, which wraps the call in a restart group under key.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(composer: Composer, changed: Int) {
        (block as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
