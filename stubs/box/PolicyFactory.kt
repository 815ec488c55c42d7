// Stand-in for Compose foundation's rememberBoxMeasurePolicy.
package box

import runtime.Composer
import ui.Alignment

object PolicyFactory {
    /**
     * The composer is ignored and a new policy is built on every call, unlike Compose, which
     * remembers the policy across recompositions, keyed on the alignment and the flag.
     */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): BoxMeasurePolicy =
        BoxMeasurePolicy(alignment, propagateMinConstraints)
}
