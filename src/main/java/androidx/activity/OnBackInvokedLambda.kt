package androidx.activity

import kotlin.jvm.internal.Lambda

/**
 * Kind 0 and any unknown kind run a full back press; kind 1 cancels the gesture on the last
 * enabled callback and clears currentCallback.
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
                callback?.handleOnBackCancelled()
                Unit
            }
            else -> dispatcher.onBackPressed()
        }
    }
}
