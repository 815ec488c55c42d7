// Stand-in for compose BackHandler's restart block: composes the handler again with the same
// arguments.
package back

import app.holder.OneDimensionalWriter
import runtime.Composer

class BackHandlerRestart(private val enabled: Boolean, private val onBack: Function0<*>, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        OneDimensionalWriter.backHandler(enabled, onBack, composer, changed or 1)
    }
}
