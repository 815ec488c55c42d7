// Stand-in for compose BackHandler's callback: calls the latest onBack when back is pressed.
package back

import runtime.MutableState

class BackCallback(private val currentOnBack: MutableState) {
    @JvmField var enabled = false

    fun handleOnBackPressed() {
        (currentOnBack.value as Function0<*>).invoke()
    }
}
