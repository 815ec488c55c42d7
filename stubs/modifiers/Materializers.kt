// Stand-in for Compose UI's modifierMaterializerOf: the late setter that gives a node its modifier.
package modifiers

import node.NodeSetters
import runtime.Composer
import runtime.NodeUpdater
import runtime.UpdaterScope
import ui.ChangeRecord

object Materializers {
    /**
     * Sets it unmaterialized; Compose calls composer.materialize first.
     */
    @JvmStatic
    fun materialize(modifier: ChangeRecord): (UpdaterScope, Composer, Int) -> Unit =
        { scope, _, _ -> NodeUpdater.set(scope.composer, modifier, NodeSetters.setModifier) }
}
