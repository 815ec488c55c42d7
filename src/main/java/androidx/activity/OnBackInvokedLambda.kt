package androidx.activity

import kotlin.jvm.internal.Lambda

/**
 * Kind 0 and any unknown kind run a full back press; kind 1 only clears currentCallback.
 */
class OnBackInvokedLambda(
    val dispatcher: OnBackPressedDispatcher,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> dispatcher.onBackPressed()
            1 -> {
                val callback =
                    dispatcher.onBackPressedCallbacks.findLast { it.isEnabled }
                dispatcher.currentCallback = null
                Unit
            }
            else -> dispatcher.onBackPressed()
        }
    }
}
