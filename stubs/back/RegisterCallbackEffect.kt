// Stand-in for compose BackHandler's disposable effect: adds the callback to the dispatcher for the
// lifecycle owner (MultiCaseLambda kind 0), so it leaves the dispatcher when the owner is destroyed.
package back

import app.compose.BackCallback
import app.compose.MultiCaseLambda
import androidx.lifecycle.LifecycleOwner

class RegisterCallbackEffect(
    val dispatcher: Any,
    val lifecycleOwner: LifecycleOwner,
    val callback: BackCallback,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        MultiCaseLambda(dispatcher, lifecycleOwner, callback, kind).invoke(null)
    }
}
