// Stand-in for compose BackHandler's disposable effect: registers the callback with the
// dispatcher for the lifecycle owner.
package back

import androidx.lifecycle.LifecycleOwner

class RegisterCallbackEffect(
    val dispatcher: Any,
    val lifecycleOwner: LifecycleOwner,
    val callback: BackCallback,
    val kind: Int,
) : () -> Unit {
    @JvmField var registered = false

    override fun invoke() {
        registered = true
    }
}
