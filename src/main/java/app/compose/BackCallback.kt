/*
 * Passes the dispatcher's back presses to an onBack lambda that can be replaced, while the
 * callback is enabled.
 */
package app.compose

import androidx.activity.OnBackPressedCallback
import app.functions.q0_2

/** The back callback that MultiCaseLambda kind 0 adds to the dispatcher: runs onBack when enabled. */
class BackCallback(enabled: Boolean, @JvmField var onBack: () -> Unit) : OnBackPressedCallback(enabled), q0_2.Removable {
    override fun handleOnBackPressed() {
        onBack()
    }
}
